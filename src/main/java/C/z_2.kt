package C

import androidx.compose.foundation.lazy.grid.LazyGridState

/** A LazyGridState. */
class z_2(@JvmField val state: LazyGridState) {
    /** LazyGridState(first visible item, its offset), as its saver restores it (DispatchLambda 15). */
    constructor(index: Int, offset: Int) : this(LazyGridState(index, offset))

    // Its scroll (SwitchFunction 5, nothing builds it): d() and a() whether it can scroll back and forward, g the
    // scroll still to use, c the lookahead's result; the rest the code doesn't give.
    fun d(): Boolean = state.canScrollBackward
    fun a(): Boolean = state.canScrollForward
    @JvmField var g = 0f
    @JvmField var c: o_2? = null
    val e: androidx.compose.runtime.State<*> get() = internal()
    val b: Boolean get() = internal()
    val r: Any? get() = internal()
    val j: B.A_2.Remeasurement? get() = internal()
    fun f(result: o_2, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun h(delta: Float, result: o_2): Unit = internal()
    fun g(): o_2 = internal()
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
