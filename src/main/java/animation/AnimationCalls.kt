package animation

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/**
 * Animation helpers (library internals): q a tween spec, e animates a float with a spec and a frame callback; r copies a
 * running animation's value into its state, n the context's duration scale (UiCallback kinds 7, 8).
 */
object AnimationCalls {
    @JvmStatic
    fun q(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int): Any? =
        throw UnsupportedOperationException("AnimationCalls: a library internal the code doesn't give")

    @JvmStatic
    suspend fun e(start: Float, end: Float, spec: Any?, onFrame: Any?, defaults: Int): Any? =
        throw UnsupportedOperationException("AnimationCalls: a library internal the code doesn't give")

    @JvmStatic
    fun r(scope: AnimationScope, state: AnimationState) {
        state.g.value = scope.e.value
    }

    @JvmStatic
    fun n(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
