package compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListState

/** A LazyListState (WidgetCoroutine names a snapshot-observing owner so, a library internal nothing builds). */
class LazyListScrollState(@JvmField val state: LazyListState) {
    /** As a lazy list's state (SuspendActionLambda 1): its layout info's state (a LazyListMeasureResult). */
    val layoutInfoState: androidx.compose.runtime.State<*> get() = internal()
    /** Its measured items (ScreenActions kind 3): rangeState their range as a state. */
    val measuredItems: Items get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Items {
        val rangeState: androidx.compose.runtime.State<*>
    }

    /** The LazyListState its saver restores (DispatchLambda 7): the first visible item and its offset. */
    constructor(index: Int, offset: Int) : this(LazyListState(index, offset))

    // Its scroll (SwitchFunction 2, nothing builds it): whether it can scroll back and forward, the scroll still to
    // use, hasScrolled set once it has scrolled, the lookahead's result; the rest the code doesn't give.
    fun canScrollBackward(): Boolean = state.canScrollBackward
    fun canScrollForward(): Boolean = state.canScrollForward
    @JvmField var scrollToBeConsumed = 0f
    @JvmField var hasScrolled = false
    @JvmField var lookaheadResult: LazyListMeasureResult? = null
    val hasLookaheadOccurred: Boolean get() = internal()
    val placementScopeInvalidator: Any? get() = internal()
    val remeasurement: Remeasurement? get() = internal()
    fun applyMeasureResult(result: LazyListMeasureResult, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun notifyPrefetchOnScroll(delta: Float, result: LazyListMeasureResult): Unit = internal()
    fun measureResult(): LazyListMeasureResult = internal()

    /** A remeasurement: forceRemeasure forces one. */
    interface Remeasurement {
        fun forceRemeasure()
    }
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
