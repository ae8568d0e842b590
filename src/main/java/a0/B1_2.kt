package a0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import compose.call
import compose.composable

object B1_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes is MaterialTheme's own. */
    @JvmStatic
    fun a(colorScheme: M_2, shapes: Any?, typography: v4_2, content: compose.ComposableContent, composer: Composer, changed: Int) {
        composer.call { MaterialTheme(colorScheme.real, MaterialTheme.shapes, typography.real, composable(content)) }
    }
}
