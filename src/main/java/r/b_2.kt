package r

import androidx.compose.runtime.State

/**
 * An animatable (a library internal): e its target state, d its value, h its float value, c its state; c animates it,
 * a(animatable, value) the value within its bounds (UiCallback kind 7).
 */
abstract class b_2 {
    abstract val e: State<Any?>
    abstract val c: k_2

    abstract fun d(): Any?

    abstract fun h(): Float

    abstract fun clamp(value: Any?): Any?

    companion object {
        @JvmStatic
        suspend fun c(animatable: b_2, target: Any?, spec: j_2, listener: Any?, defaults: Int): Any? =
            throw UnsupportedOperationException("b_2: a library internal the code doesn't give")

        @JvmStatic
        fun a(animatable: b_2, value: Any?): Any? = animatable.clamp(value)
    }
}
