// One animation of an infinite transition (UiCallback kind 8). Nothing here constructs one.
package app.ui

import androidx.compose.runtime.MutableState

abstract class TransitionAnimationState(@JvmField val valueState: MutableState<Any?>, @JvmField var animation: Animation, @JvmField val transition: Running) {
    @JvmField var isFinished = false
    @JvmField var startOnTheNextFrame = false
    @JvmField var playTimeNanosOffset = 0L
    /** StateLambda 4 sets these and builds the next animation from them. */
    @JvmField var initialValue: Any? = null
    @JvmField var targetValue: Any? = null
    @JvmField var typeConverter: Any? = null

    interface Animation {
        val targetValue: Any?
        fun getValueFromNanos(playTimeNanos: Long): Any?
        fun isFinishedFromNanos(playTimeNanos: Long): Boolean
    }

    class Running(@JvmField val refreshChildNeeded: MutableState<Boolean>)
}
