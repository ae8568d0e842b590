package C0

import P0.J_2
import geometry.j_2
import androidx.compose.ui.unit.LayoutDirection

/** A painter, its members under the minified names: h intrinsic size (packed), b alpha, e colour filter, f layout direction, i draw. */
abstract class b_2 {
    abstract fun h(): Long

    abstract fun b(alpha: Float): Boolean

    abstract fun e(colorFilter: j_2?): Boolean

    abstract fun f(layoutDirection: LayoutDirection)

    abstract fun i(scope: J_2)
}
