package app.ui.notes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ui.theme.AppColors

/** A text field's supporting text (kind 4, NoteToolbarContent's: the share field's): the message [state] holds in the error colour, else the invite hint, muted. */
fun SupportingTextLambda(colors: AppColors, state: MutableState<String?>, kind: Int): @Composable () -> Unit = {
    Text(state.value ?: "They can see and edit them with you. Someone new to Pinly gets one email invitation for all of them.",
        color = if (state.value != null) colors.errorText else colors.mutedText)
}
