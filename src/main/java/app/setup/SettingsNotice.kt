/*
 * Shows one of two notices, chosen by mode, each with a text and a link-style button. The private
 * primary constructor sets the mode, and the two public constructors differ only in their argument
 * order. Mode 0 keeps the notification permission in remembered state and reads it again on each
 * resume, so the text and button label follow changes made in system settings. Any other mode
 * shows a fixed text about account settings and a button that calls openWebSettings.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.LifecycleResumeEffect

/** Content for the two info notices, keyed by [mode]. */
class SettingsNotice private constructor(
    val mode: Int,
    val colors: AppColors,
    val context: Context,
) : ContentLambda {
    /**
     * Argument order picks the notice: (colors, context) gives the web settings notice and
     * (context, colors) gives the notification notice.
     */
    constructor(colors: AppColors, context: Context) : this(1, colors, context)
    constructor(context: Context, colors: AppColors) : this(0, colors, context)

    @Composable
    override fun invoke(column: Any?, unused: Any?, composer: Any?) {
        when (mode) {
            0 -> {
                // remember keeps the flag across recompositions. The first read here makes the
                // first frame correct before the resume effect runs.
                val enabled = remember {
                    mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled())
                }
                // The permission can change in system settings, so check again on every resume.
                LifecycleResumeEffect(null) {
                    enabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    // LifecycleResumeEffect requires its block to end with onPauseOrDispose, and
                    // there is nothing to undo on pause.
                    onPauseOrDispose { }
                }
                val message = if (enabled.value) "Reminders ring on this phone at their time, even with no signal." else
                    "Notifications are off, so reminders won\u2019t ring on this phone."
                Text(message, color = colors.body, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = { openNotificationSettings(context) }, contentPadding = PaddingValues(0.dp)) {
                    // The label gets the current flag, so it can differ between the enabled and
                    // disabled cases.
                    NotificationButtonLabel(colors, enabled.value)
                }
            }
            else -> {
                Text(
                    "Password, two-step sign-in, downloading your notes, importing from Google Keep and deleting your account are in Settings on boardapp.example.",
                    color = colors.body, style = MaterialTheme.typography.bodyMedium,
                )
                TextButton(onClick = { openWebSettings(context) }, contentPadding = PaddingValues(0.dp)) {
                    WebSettingsLabel(colors)
                }
            }
        }
    }
}
