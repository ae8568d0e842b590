package animation

import androidx.compose.runtime.State

/**
 * An animatable (a library internal): e its target state, d its value, h its float value, c its state; c animates it,
 * a(animatable, value) the value within its bounds (UiCallback kind 7).
 */
abstract class AnimatableState {
    abstract val e: State<Any?>
    abstract val c: AnimationState

    abstract fun d(): Any?

    abstract fun h(): Float

    abstract fun clamp(value: Any?): Any?

    companion object {
        @JvmStatic
        suspend fun c(animatable: AnimatableState, target: Any?, spec: AnimationSpec, listener: Any?, defaults: Int): Any? =
            throw UnsupportedOperationException("AnimatableState: a library internal the code doesn't give")

        @JvmStatic
        fun a(animatable: AnimatableState, value: Any?): Any? = animatable.clamp(value)
    }
}
