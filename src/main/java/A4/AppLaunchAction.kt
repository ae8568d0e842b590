package A4

import androidx.compose.runtime.MutableState
import app.repository.CombineNotesAction
import app.ui.notes2.combinedNoteSaver
import app.ui.notes2.noteMapUploader
import app.ui.notes.AppLaunchAction as NotesAppLaunchAction
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

/** The list's layout button (kind 1) and the show_related toggle (kind 0): app.ui.notes.AppLaunchAction, as Kotlin's function. */
class AppLaunchAction(val app: TackApp, val enabled: Boolean, val kind: Int) : () -> Unit {
    override fun invoke() {
        NotesAppLaunchAction(app, enabled, kind).invoke()
    }
}

/**
 * Kind 3 (the small button) starts a new list, kind 4 a new note: onNewNote(true / false), as the board reads it.
 * It is app.ui.notes.InvokeWithValue under the name the list calls (its variants 3 and 4 pass true and false).
 */
class CapturePhotoTask(val onNewNote: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        app.ui.notes.InvokeWithValue(onNewNote, kind).invoke()
    }
}

/** The selection menu's colour: sets the picked colour on the selected notes (through noteMapUploader, then one sync) and ends the selection. */
class NotesUpdate(val notes: List<Note>, val app: TackApp, val selected: MutableState<Set<Note>>) : (String) -> Unit {
    override fun invoke(color: String) {
        app.appScope.launch { noteMapUploader(ArrayList(notes), app) { mapOf("color" to JsonPrimitive(color)) } }
        selected.value = emptySet()
    }
}

/**
 * The selection menu's combine (offered for more than one note): the server combines them, then the selection
 * ends, the combined note opens (onSelect), and the snackbar's Undo takes the combine back.
 */
class MergeNotesAction(
    val notes: List<Note>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val selected: MutableState<Set<Note>>,
    val app: TackApp,
    val onSelect: (Note) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val ids = ArrayList(notes.map { it.id })
        scope.launch {
            val combined = CombineNotesAction(app.database, ids)() ?: return@launch
            selected.value = emptySet()
            onSelect(combined.note)
            app.registry.showSnackbar("Combined ${ids.size} notes into one", "Undo") { combinedNoteSaver(combined, app) }
        }
    }
}
