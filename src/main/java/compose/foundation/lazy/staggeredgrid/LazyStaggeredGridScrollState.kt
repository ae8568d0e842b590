@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the IntArray constructor is internal

package compose.foundation.lazy.staggeredgrid

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import compose.foundation.lazy.LazyListScrollState

/** A LazyStaggeredGridState. */
class LazyStaggeredGridScrollState(@JvmField val state: LazyStaggeredGridState) {
    /** LazyStaggeredGridState(first visible items, their offsets), as its saver restores it. */
    constructor(items: IntArray, offsets: IntArray) : this(LazyStaggeredGridState(items, offsets, null))

    // Its scroll (SwitchFunction 11, nothing builds it): whether it can scroll back and forward, the scroll still to
    // use, the lookahead's result; the rest the code doesn't give.
    fun canScrollBackward(): Boolean = state.canScrollBackward
    fun canScrollForward(): Boolean = state.canScrollForward
    @JvmField var scrollToBeConsumed = 0f
    @JvmField var lookaheadResult: LazyStaggeredGridMeasureResult? = null
    val layoutInfoState: androidx.compose.runtime.State<*> get() = internal()
    val hasLookaheadOccurred: Boolean get() = internal()
    val placementScopeInvalidator: Any? get() = internal()
    val remeasurement: LazyListScrollState.Remeasurement? get() = internal()
    fun applyMeasureResult(result: LazyStaggeredGridMeasureResult, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun notifyPrefetchOnScroll(delta: Float, result: LazyStaggeredGridMeasureResult): Unit = internal()
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
