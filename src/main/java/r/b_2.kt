package r

import androidx.compose.runtime.State

/** An animatable (a library internal): e its target state, d its value, h its float value; c animates it. */
abstract class b_2 {
    abstract val e: State<Any?>

    abstract fun d(): Any?

    abstract fun h(): Float

    companion object {
        @JvmStatic
        suspend fun c(animatable: b_2, target: Any?, spec: j_2, listener: Any?, defaults: Int): Any? =
            throw UnsupportedOperationException("b_2: a library internal the code doesn't give")
    }
}
