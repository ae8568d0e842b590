/*
 * Passes a packed colour scheme, a typography and content to MaterialTheme. It unpacks the scheme
 * into a new ColorScheme on every composition.
 */
package compose.material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import compose.call
import compose.composable

object MaterialThemes {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes is MaterialTheme's own. */
    @JvmStatic
    fun materialTheme(colorScheme: PackedColorScheme, shapes: Any?, typography: TypographyStyles, content: compose.ComposableContent, composer: Composer, changed: Int) {
        // The shapes argument is never read; MaterialTheme.shapes passes on the enclosing theme's
        // shapes.
        composer.call { MaterialTheme(colorScheme.real, MaterialTheme.shapes, typography.real, composable(content)) }
    }
}
