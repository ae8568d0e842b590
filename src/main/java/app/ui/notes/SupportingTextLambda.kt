package app.ui.notes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ui.theme.AppColors

/** A text field's supporting text (kind 4: the share field's): the message [state] holds, when it holds one. */
class SupportingTextLambda(val colors: AppColors, val state: MutableState<String?>, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        state.value?.let { Text(it, color = colors.errorText) }
    }
}
