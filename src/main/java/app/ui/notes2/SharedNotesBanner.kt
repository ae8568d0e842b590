/*
 * Renders a single-line field with an email keyboard and a send action, plus an optional line
 * about notes shared with the user. Typing writes titleState and clears subtitleState. A non-null
 * subtitleState marks the field as an error and is handed to SupportingTextLambda. The send action
 * invokes a remembered KeyboardActionsHandler, which forwards the banner's notes, scope, app,
 * callbacks and states to deleteNotes.
 */
package app.ui.notes2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.notes.SupportingTextLambda
import com.velvedor.app.data.remote.Note
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppColors

class SharedNotesBanner(val notes: List<Note>, val scope: CoroutineScope, val app: TackApp, val onDismiss: () -> Unit, val onOpen: () -> Unit, val colors: AppColors, val sharedCount: Int,
    val titleState: MutableState<String>, val subtitleState: MutableState<String?>, val dismissState: MutableState<Boolean>)
{

    @Composable
    operator fun invoke() {
        Column {
            // Any edit sets subtitleState to null, so the error state clears on the next
            // keystroke.
            val hasValue = subtitleState.value != null
            val flags = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send)
            // The handler is rebuilt only when one of these five keys changes. The three states
            // and their current objects are captured at that build.
            val callback = remember(notes, scope, app, onDismiss, onOpen) {
                // The arguments fill the handler's slots by position: titleState as onAction,
                // dismissState as selection, onDismiss as onDone, onOpen as onDelete and
                // subtitleState as isEditing.
                KeyboardActionsHandler(notes, scope, titleState, dismissState, app,
                    onDismiss, onOpen, subtitleState)
            }

            OutlinedTextField(
                value = titleState.value,
                onValueChange = {
                    titleState.value = it
                    subtitleState.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = shareFieldLabel,
                supportingText = SupportingTextLambda(colors, subtitleState, 4),
                isError = hasValue,
                keyboardOptions = flags,
                keyboardActions = KeyboardActions(onSend = callback),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colors.outline,
                    unfocusedBorderColor = colors.outline,
                    focusedLabelColor = colors.accent
                )
            )

            // A count of zero or less shows no text.
            if (sharedCount > 0) {
                // 1 uses the singular sentence, while 3 gives "3 notes were shared with you, so
                // only their owners can share them."
                val string = if (sharedCount == 1) "1 note was shared with you, so only its owner can share it."
                    else "$sharedCount notes were shared with you, so only their owners can share them."
                Text(string, Modifier.padding(top = 6.dp), color = colors.secondaryText)
            }
        }
    }

}
