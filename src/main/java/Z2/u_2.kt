package Z2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Palette

/** Statics merged by the minifier. */
object u_2 {
    /** The public-link icon (ShareSection). */
    @JvmStatic fun A(): ImageVector = Icons.Outlined.Link

    /** Icons.Outlined.Palette. */
    @JvmStatic fun B(): ImageVector = Icons.Outlined.Palette

    /** listOf(element). */
    @JvmStatic fun H(element: Any?): List<Any?> = listOf(element)

    /** The delete-forever icon, once built. */
    @JvmField var h: ImageVector? = null

    /** lazy(initializer). */
    @JvmStatic fun G(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
