package B

import androidx.compose.foundation.lazy.LazyListState

/** A LazyListState (WidgetCoroutine names a snapshot-observing owner so, a library internal nothing builds). */
class A_2(@JvmField val state: LazyListState) {
    /** As a lazy list's state (SuspendActionLambda 1): f its layout info's state (a B.r_2). */
    val f: androidx.compose.runtime.State<*> get() = internal()
    /** Its measured items (ScreenActions kind 3): f their range as a state. */
    val e: Items get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Items {
        val f: androidx.compose.runtime.State<*>
    }

    /** The LazyListState its saver restores (DispatchLambda 7): the first visible item and its offset. */
    constructor(index: Int, offset: Int) : this(LazyListState(index, offset))

    // Its scroll (SwitchFunction 2, nothing builds it): d() and a() whether it can scroll back and forward, h the
    // scroll still to use, d set once it has scrolled, c the lookahead's result; the rest the code doesn't give.
    fun d(): Boolean = state.canScrollBackward
    fun a(): Boolean = state.canScrollForward
    @JvmField var h = 0f
    @JvmField var d = false
    @JvmField var c: r_2? = null
    val b: Boolean get() = internal()
    val v: Any? get() = internal()
    val k: Remeasurement? get() = internal()
    fun g(result: r_2, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun i(delta: Float, result: r_2): Unit = internal()
    fun h(): r_2 = internal()

    /** A remeasurement: l forces one. */
    interface Remeasurement {
        fun l()
    }
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
