package app.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.update.install.FailedState
import ui.theme.AppColors

/**
 * Label of a text button.
 * [index]: 0 = notification-permission button, 1 = update button; anything else is the
 * sign-in / sign-up switch.
 */
class ButtonLabel(
    val settings: AppColors,
    val enabledState: MutableState<*>,
    val index: Int,
) {
    /**
     * Content inside the button's [RowScope]; only text, color and font weight differ by [index].
     */
    @Composable
    fun renderLabel(scope: RowScope) {
        // Index 1 tests the state with is, so it accepts any type. Every other index casts it to
        // Boolean and throws on any other value.
        when (index) {
            // A true state switches the label from asking to turn notifications on to pointing at
            // notification settings.
            0 -> Text(
                text = if (enabledState.value as Boolean) "Notification settings" else "Turn on notifications",
                color = settings.accent,
                fontWeight = FontWeight.Medium,
            )
            // Only a FailedState turns the label into a retry prompt.
            1 -> Text(
                text = if (enabledState.value is FailedState) "Try again" else "Update",
                color = settings.secondary,
                fontWeight = FontWeight.SemiBold,
            )
            else -> Text(
                text = if (enabledState.value as Boolean) "Already have an account? Sign in" else "New here? Create an account",
                color = settings.primary,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
