// A frame loop's state, an infinite transition's (UiCallback kind 8): a its animations (f the array, h the count), c the
// start time, d whether any still runs. Nothing here constructs one.
package app.ui

import androidx.compose.runtime.MutableState

abstract class G_2(@JvmField val a: Animations, @JvmField val d: MutableState<Boolean>) {
    @JvmField var c: Long = Long.MIN_VALUE

    class Animations(@JvmField val f: Array<Any?>, @JvmField val h: Int)
}
