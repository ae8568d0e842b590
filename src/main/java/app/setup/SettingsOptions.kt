/*
 * Draws the settings option rows chosen by mode: mode 0 draws the Theme and Layout choice
 * sections, and any other mode draws two switches. Each row shows the value from the Settings
 * given at construction and forwards a change to the matching setter on the app object.
 */
package app.setup

import androidx.compose.runtime.Composable
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Settings

/** Content for the two option rows, keyed by [mode] so the lambdas needn't be allocated. */
class SettingsOptions(
    val settings: Settings,
    val app: TackApp,
    val mode: Int,
) : ContentLambda {
    @Composable
    override fun invoke(column: Any?, unused: Any?, composer: Any?) {
        when (mode) {
            0 -> {
                // In each pair the first string is the value compared with settings.theme and
                // passed to app.setTheme, and the second is the label shown.
                SettingsSection(
                    "Theme", settings.theme,
                    listOf("system" to "System", "light" to "Light", "dark" to "Dark"),
                ) { app.setTheme(it) }
                SettingsSection(
                    "Layout", settings.layout,
                    listOf("grid" to "Grid", "list" to "List"),
                ) { app.setLayout(it) }
            }
            else -> {
                // The switch passes its new boolean straight to the setter.
                SwitchRow("Add new items to the bottom", settings.newItemsBottom) {
                    app.setNewItemsBottom(
                        it
                    )
                }
                SwitchRow("Move ticked items to the bottom", settings.checkedBottom) {
                    app.setCheckedBottom(
                        it
                    )
                }
            }
        }
    }
}
