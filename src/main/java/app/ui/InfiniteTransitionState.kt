// A frame loop's state, an infinite transition's (UiCallback kind 8). Nothing here constructs one.
package app.ui

import androidx.compose.runtime.MutableState

abstract class InfiniteTransitionState(@JvmField val animations: Animations, @JvmField val isRunning: MutableState<Boolean>) {
    @JvmField var startTimeNanos: Long = Long.MIN_VALUE

    class Animations(@JvmField val content: Array<Any?>, @JvmField val size: Int)
}
