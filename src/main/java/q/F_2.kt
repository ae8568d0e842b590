package q

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Enter and exit transitions: c fades in, d fades out, over the spec (the alpha left at its default). */
@Suppress("UNCHECKED_CAST")
object F_2 {
    @JvmStatic
    fun c(spec: Any?, defaults: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    fun d(spec: Any?, defaults: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
