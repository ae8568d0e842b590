// Material's IconButton, Icon and Text under the names the toolbar's pieces call them by; each hands on to the real one.
package material

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable

object ItemIconButton {
    /** IconButton(onClick, content); bit 2 of defaults set means enabled. */
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: lambdas.ComposableFunction, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        IconButton({ onClick() }, modifier ?: Modifier, defaults and 4 != 0 || enabled, content = composable(content.lambda))
    }
}

/** Icon(image, description, modifier, tint). */
object ContentTransform {
    @JvmStatic
    fun icon(image: vector.ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        compose.material.MaterialIcon.icon(image.real, description, modifier, tint, composer, changed, defaults)
}

object IconButtonKt {
    @JvmStatic
    fun icon(image: vector.ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        ContentTransform.icon(image, description, modifier, tint, composer, changed, defaults)
}

/** Text (compose.material.MaterialText.text). */
object ButtonKt {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: e1.t_2?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: a1.M_2?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose.material.MaterialText.textJava(text, modifier, color, fontSize, fontWeight, letterSpacing, null, null, lineHeight, overflow, softWrap, maxLines, minLines,
        style, composer, changed, changed1, defaults)
}
