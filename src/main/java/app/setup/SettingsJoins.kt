// What the settings option and notice files call: the app's setting setters, the notice labels and links.
package app.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch
import network.api.ServerRoot

/** Saves one setting through the app's SettingsRepository, in the app's scope. */
fun savePreference(app: TackApp, key: String, value: Any) {
    // The write runs in a coroutine launched in appScope, so this returns before the setting is
    // stored and gives the caller no result.
    app.appScope.launch { app.sessionStore.updateSetting(key, value) }
}

/**
 * Each setter invokes a PreferenceSaver with a fixed number: theme 1, layout 2, new items at
 * bottom 3, checked at bottom 0.
 */
fun TackApp.setTheme(value: String) = PreferenceSaver(this, 1)(value)
fun TackApp.setLayout(value: String) = PreferenceSaver(this, 2)(value)
fun TackApp.setNewItemsBottom(value: Boolean) = PreferenceSaver(this, 3)(value)
fun TackApp.setCheckedBottom(value: Boolean) = PreferenceSaver(this, 0)(value)

/**
 * enabled is wrapped in a new state on each call and passed with kind 0 to ButtonLabel to draw in
 * this row.
 */
@Composable
fun RowScope.NotificationButtonLabel(colors: AppColors, enabled: Boolean) = ButtonLabel(colors, mutableStateOf(enabled), 0).renderLabel(this)

@Composable
fun WebSettingsLabel(colors: AppColors) = Text("Open Settings on the web", color = colors.accent)

/**
 * The intent names this app's package, so the system opens its notification page.
 */
fun openNotificationSettings(context: Context) = context.startActivity(
    Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
)

fun openWebSettings(context: Context) = context.startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse(ServerRoot.url("https://boardapp.example/settings"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)
