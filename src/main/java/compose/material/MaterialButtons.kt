// TextButton and IconButton adapters.
package compose.material

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable

object MaterialButtons {
    /** TextButton(onClick, modifier, enabled) { content }; bit 1 of defaults set means the default modifier, bit 2 enabled. */
    @JvmStatic
    fun textButton(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: compose.ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            TextButton({ onClick?.invoke() }, if (defaults and 2 == 0) modifier ?: Modifier else Modifier, defaults and 4 != 0 || enabled) { composable(content)() }
        }
    }

    /** IconButton(onClick, modifier, enabled) { content }; bit 1 of defaults set means the default modifier, bit 2 enabled. */
    @JvmStatic
    fun iconButton(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: compose.ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            IconButton({ onClick?.invoke() }, if (defaults and 2 == 0) modifier ?: Modifier else Modifier, defaults and 4 != 0 || enabled) { composable(content)() }
        }
    }

    /** IconButton(onClick, content) as the toolbar's pieces call it; bit 2 of defaults set means enabled. */
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: lambdas.ComposableFunction, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        IconButton({ onClick() }, modifier ?: Modifier, defaults and 4 != 0 || enabled, content = composable(content.lambda))
    }
}
