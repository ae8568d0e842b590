package a0

import androidx.compose.material3.MaterialTheme
import e0.call
import e0.composable
import e0.s_2

object B1_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes is MaterialTheme's own. */
    @JvmStatic
    fun a(colorScheme: M_2, shapes: Any?, typography: v4_2, content: m0.d_2, composer: s_2, changed: Int) {
        composer.call { MaterialTheme(colorScheme.real, MaterialTheme.shapes, typography.real, composable(content)) }
    }
}
