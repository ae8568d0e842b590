package app.setup

import androidx.compose.runtime.Composer
import compose.updateChangedFlags
import ui.theme.ThemeColors

/** The restart block of a themed screen: re-runs ThemeColors.ThemedContent (kind 1, the one built) with its arguments. */
class UpdateBlock(
    private val themeName: String, private val content: compose.ComposableContent, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ThemeColors.ThemedContent(themeName, content, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
