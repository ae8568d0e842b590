package app.ui.notes2

import androidx.compose.runtime.MutableState
import app.repository.CombineNotesAction
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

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
