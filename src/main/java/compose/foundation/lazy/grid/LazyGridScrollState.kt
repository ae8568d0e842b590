package compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import compose.foundation.lazy.LazyListScrollState

/** A LazyGridState. */
class LazyGridScrollState(@JvmField val state: LazyGridState) {
    /** LazyGridState(first visible item, its offset), as its saver restores it (DispatchLambda 15). */
    constructor(index: Int, offset: Int) : this(LazyGridState(index, offset))

    // Its scroll (SwitchFunction 5, nothing builds it): whether it can scroll back and forward, the scroll still to
    // use, the lookahead's result; the rest the code doesn't give.
    fun canScrollBackward(): Boolean = state.canScrollBackward
    fun canScrollForward(): Boolean = state.canScrollForward
    @JvmField var scrollToBeConsumed = 0f
    @JvmField var lookaheadResult: LazyGridMeasureResult? = null
    val layoutInfoState: androidx.compose.runtime.State<*> get() = internal()
    val hasLookaheadOccurred: Boolean get() = internal()
    val placementScopeInvalidator: Any? get() = internal()
    val remeasurement: LazyListScrollState.Remeasurement? get() = internal()
    fun applyMeasureResult(result: LazyGridMeasureResult, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun notifyPrefetchOnScroll(delta: Float, result: LazyGridMeasureResult): Unit = internal()
    fun measureResult(): LazyGridMeasureResult = internal()
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
