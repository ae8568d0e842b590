package compose.material

import androidx.compose.material3.MaterialTheme
import e0.call
import e0.composable
import e0.s_2

object MaterialThemes {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes is MaterialTheme's own. */
    @JvmStatic
    fun materialTheme(colorScheme: PackedColorScheme, shapes: Any?, typography: TypographyStyles, content: m0.d_2, composer: s_2, changed: Int) {
        composer.call { MaterialTheme(colorScheme.real, MaterialTheme.shapes, typography.real, composable(content)) }
    }
}
