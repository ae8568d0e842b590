@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the IntArray constructor is internal

package E

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/** A LazyStaggeredGridState. */
class x_2(@JvmField val state: LazyStaggeredGridState) {
    /** LazyStaggeredGridState(first visible items, their offsets), as its saver restores it. */
    constructor(items: IntArray, offsets: IntArray) : this(LazyStaggeredGridState(items, offsets, null))

    // Its scroll (SwitchFunction 11, nothing builds it): d() and a() whether it can scroll back and forward, o the
    // scroll still to use, b the lookahead's result; the rest the code doesn't give.
    fun d(): Boolean = state.canScrollBackward
    fun a(): Boolean = state.canScrollForward
    @JvmField var o = 0f
    @JvmField var b: o_2? = null
    val d: androidx.compose.runtime.State<*> get() = internal()
    val a_3: Boolean get() = internal()
    val u: Any? get() = internal()
    val h: B.A_2.Remeasurement? get() = internal()
    fun f(result: o_2, lookahead: Boolean, visible: Boolean): Unit = internal()
    fun h(delta: Float, result: o_2): Unit = internal()
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
