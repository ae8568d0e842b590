package r

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object c_2 {
    /** Copies a running animation's value into its state. */
    @JvmStatic
    fun r(scope: i, state: k_2) {
        state.g.value = scope.e.value
    }

    /** The context's animation duration scale (1 when none is given). */
    @JvmStatic
    fun n(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
