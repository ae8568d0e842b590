// Background modifier (the files' name for this package's BackgroundKt).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable(enabled, onClickLabel, onClick); bit 1 of defaults set means enabled's default (true). */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(enabled || defaults and 1 != 0, label) { onClick.invoke() }
}
