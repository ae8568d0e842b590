// The version card's Restore label.
package app.ui.versionhistory

import androidx.compose.runtime.Composer

class RestoreLabel(val kind: Int, val palette: ui.theme.AppColors) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Draws "Restore" in palette.textColor on every call; unlike ThemedTextLambda it never
        // checks changed or skips to the group end.
        compose.material.MaterialText.text("Restore", null, palette.textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131066)
        return Unit
    }
}
