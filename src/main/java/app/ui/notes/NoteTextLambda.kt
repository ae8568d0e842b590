package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

/** Title (kind 0) or body change handler of the note editor: updates the field and sends it as a patch. */
class NoteTextLambda(
    @JvmField val titleField: ArrayDeque<*>,
    @JvmField val bodyField: ArrayDeque<*>,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val draftState: MutableState<*>,
    @JvmField val dirtyState: MutableState<*>,
    @JvmField val titleState: MutableState<String>,
    @JvmField val bodyState: MutableState<String>,
    @JvmField val pinState: MutableState<*>,
    @JvmField val colorState: MutableState<*>,
    @JvmField val archiveState: MutableState<*>,
    @JvmField val extras: Map<String, Any>,
    @JvmField val app: TackApp,
    @JvmField val saveState: MutableState<*>,
    @JvmField val noteId: String?,
    @JvmField val reminderState: MutableState<*>,
    @JvmField val checklistState: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    /**
     * Any kind other than 0 is handled as the body, and the argument must be a String.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val newTitle = it as String
                // Runs before the new text is stored, so it sees the previous title and body.
                markEdited(
                    titleField, bodyField, scope, draftState, dirtyState,
                    titleState, bodyState, pinState, colorState, archiveState,
                )
                // Titles are single-line: newlines become spaces.
                titleState.value = newTitle.replace("\n", " ")
                // Reads the state after newline replacement, so the patch carries "a b" for input
                // "a\nb".
                val value = JsonPrimitive(titleState.value)
                patchNoteField(
                    extras, app, saveState, noteId, reminderState,
                    titleState, bodyState, pinState, colorState, checklistState,
                    "title", value, false,
                )
            }
            else -> {
                val newBody = it as String
                markEdited(
                    titleField, bodyField, scope, draftState, dirtyState,
                    titleState, bodyState, pinState, colorState, archiveState,
                )
                bodyState.value = newBody
                // The body is sent as typed, with newlines kept.
                val value = JsonPrimitive(newBody)
                patchNoteField(
                    extras, app, saveState, noteId, reminderState,
                    titleState, bodyState, pinState, colorState, checklistState,
                    "body", value, false,
                )
            }
        }
    }
}
