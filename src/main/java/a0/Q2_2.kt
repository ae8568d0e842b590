// TextButton adapter.
package a0

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable

object Q2_2 {
    /** TextButton(onClick, modifier, enabled) { content }; bit 1 of defaults set means the default modifier, bit 2 enabled. */
    @JvmStatic
    fun i(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: compose.ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            TextButton({ onClick?.invoke() }, if (defaults and 2 == 0) modifier ?: Modifier else Modifier, defaults and 4 != 0 || enabled) { composable(content)() }
        }
    }

    /** IconButton(onClick, modifier, enabled) { content }; bit 1 of defaults set means the default modifier, bit 2 enabled. */
    @JvmStatic
    fun e(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: compose.ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            IconButton({ onClick?.invoke() }, if (defaults and 2 == 0) modifier ?: Modifier else Modifier, defaults and 4 != 0 || enabled) { composable(content)() }
        }
    }
}
