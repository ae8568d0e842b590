/*
 * Builds the settings screen, a scrolling stack of titled cards whose current values come from the
 * signed-in user's settings, falling back to a default Settings() when no user is present. Every
 * toggle or segmented choice sends a key and value through updateSetting, which writes them to
 * sessionStore on the app scope. The controls only change once currentUser emits settings that
 * carry the new value, because that flow is their sole source. SwitchRow, ChoiceRow and the card
 * wrapper hold no state of their own and get their theme colours from ThemeColors.LocalColors.
 */
@file:JvmName("AppScreens")

package app.setup

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Settings
import kotlinx.coroutines.launch
import theme.DisplayFontFamily
import ui.theme.ThemeColors

@Composable
fun SettingsScreen(app: TackApp, onSignOut: () -> Unit, onBack: () -> Unit) {
    val colors = ThemeColors.LocalColors.current
    val context = LocalContext.current
    // Starts as null, so the Account card is hidden and the defaults are shown until the session
    // store emits a user.
    val user by app.sessionStore.currentUser.collectAsState(initial = null)
    val pending by app.workScheduler.pendingActions.collectAsState()
    // Only this fallback lets the Look and Lists controls render without a signed-in user.
    val settings = user?.settings ?: Settings()
    // Sends the system back gesture to the same callback as the toolbar arrow, so both leave the
    // screen in the same way.
    BackHandler(onBack = onBack)

    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colors.onSurfaceVariant) }
            Text("Settings", color = colors.onSurface, style = MaterialTheme.typography.titleLarge.copy(fontFamily = DisplayFontFamily))
        }
        // The weight gives the scrolling body all the height left under the fixed header, so only
        // the cards scroll.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            user?.let { u ->
                SettingsSection("Account") {
                    Text(u.name, color = colors.onSurface)
                    Text(u.email, color = colors.onSurfaceVariant)
                }
            }
            SettingsSection("Look") {
                SettingsOptions(settings, app, 0).invoke(this, null, null)
                // Each pair is the stored key, then its button label: tapping "L" calls
                // updateSetting(app, "fontSize", "large"), and "A" is selected while
                // settings.fontSize equals "normal".
                ChoiceRow("Text size", settings.fontSize, listOf("normal" to "A", "large" to "L")) { v -> updateSetting(app, "fontSize", v) }
                ChoiceRow("Density", settings.density, listOf("cozy" to "C", "compact" to "P", "tiny" to "T")) { v -> updateSetting(app, "density", v) }
                ChoiceRow("Dates", settings.dateFormat, listOf("relative" to "D7", "absolute" to "AUG 2026")) { v -> updateSetting(app, "dateFormat", v) }
            }
            SettingsSection("Lists") {
                // The switch sends its new boolean under the same key that it reads from settings.
                SwitchRow("Show completed", settings.showCompleted) { v -> updateSetting(app, "showCompleted", v) }
                SwitchRow("Show notes pane", settings.showNotesPane) { v -> updateSetting(app, "showNotesPane", v) }
                SettingsOptions(settings, app, 1).invoke(this, null, null)
            }
            SettingsSection("Reminders") {
                SettingsNotice(context, colors).invoke(this, null, null)
            }
            SettingsSection("App") {
                // Shows only how many actions are queued, for example "3 pending" for three queued
                // entries.
                Text("${pending.size} pending", color = colors.onSurfaceVariant)
                FilterContent(colors, context, app, app.updater.state.collectAsState(), 1).invoke(this, null, null)
            }
            SettingsSection("More on the web") {
                SettingsNotice(colors, context).invoke(this, null, null)
                listOf("https://notes.example/calendar", "https://notes.example/terminal", "https://notes.example/api").forEach { url ->
                    TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) {
                        Text(url.removePrefix("https://"), color = colors.onSurface)
                    }
                }
            }
            TextButton(onClick = onSignOut, modifier = Modifier.padding(bottom = 24.dp)) { Text("Sign out", color = colors.onSurfaceVariant) }
        }
    }
}

/**
 * Draws a rounded surface card with a small bold title, then runs the caller's content in the
 * card's ColumnScope with 8dp between children.
 */
@Composable
private fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    val colors = ThemeColors.LocalColors.current
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surface).padding(horizontal = 18.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = colors.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        content()
    }
}

// Persists a single setting change in the app's background scope.
private fun updateSetting(app: TackApp, key: String, value: Any?) {
    // The write runs in the app scope rather than the composition, so leaving the screen does not
    // cancel a pending change; the result is not awaited here.
    app.appScope.launch { app.sessionStore.updateSetting(key, value) }
}

/**
 * Draws a full-width label with a trailing switch; tapping the row sends !checked, which is the
 * same value the switch itself would pass to on.
 */
@Composable
internal fun SwitchRow(label: String, checked: Boolean, on: (Boolean) -> Unit) {
    val colors = ThemeColors.LocalColors.current
    Row(Modifier.fillMaxWidth().clickable { on(!checked) }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = colors.onSurface, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Switch(checked, on, colors = SwitchDefaults.colors(checkedThumbColor = colors.background, checkedTrackColor = colors.onSurface))
    }
}

/**
 * Emits its label, the segmented row and a spacer straight into the caller's column, so they
 * follow that column's spacing rather than being wrapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChoiceRow(label: String, value: String, options: List<Pair<String, String>>, on: (String) -> Unit) {
    val colors = ThemeColors.LocalColors.current
    Text(label, color = colors.onSurface, style = MaterialTheme.typography.bodyLarge)
    // Each option becomes one segment, and itemShape(index, options.size) rounds only the outer
    // corners of the first and last segment. A segment is selected when its key equals value
    // exactly, so a stored value that matches no key leaves every segment unselected.
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth(), space = 0.dp) {
        options.forEachIndexed { index, (key, text) ->
            SegmentedButton(
                selected = value == key,
                onClick = { on(key) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                colors = SegmentedButtonDefaults.colors(activeContentColor = colors.onSurface, inactiveContentColor = colors.onSurfaceVariant),
                label = { Text(text) },
            )
        }
    }
    // Adds 2dp below the segments on top of the parent column's own spacing.
    Spacer(Modifier.height(2.dp))
}

// SettingsOptions' choice section: one ChoiceRow.
@Composable
internal fun SettingsSection(title: String, value: String, options: List<Pair<String, String>>, on: (String) -> Unit) = ChoiceRow(title, value, options, on)
