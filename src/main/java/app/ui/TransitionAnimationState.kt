// One animation of an infinite transition (UiCallback kind 8): i its value, j the animation (c its end value, b(t) its
// value at t, g(t) whether it's done at t), k done, l to restart, m its start, n its transition. Nothing here constructs one.
package app.ui

import androidx.compose.runtime.MutableState

abstract class E_2(@JvmField val i: MutableState<Any?>, @JvmField var j: Animation, @JvmField val n: Running) {
    @JvmField var k = false
    @JvmField var l = false
    @JvmField var m = 0L
    /** StateLambda 4: f its start value, g its target, h its spec. */
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null

    interface Animation {
        val c: Any?
        fun b(time: Long): Any?
        fun g(time: Long): Boolean
    }

    class Running(@JvmField val b: MutableState<Boolean>)
}
