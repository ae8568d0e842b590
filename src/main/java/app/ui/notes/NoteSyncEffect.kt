package app.ui.notes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds the effect that copies the stored note into the editor display fields once it has
 * loaded, there are no queued edits, no save is running and [noteId] awaits no upload.
 * When the note's content differs from the saved fields, the pending collections are cleared
 * and the undo counts are reset.
 */
fun NoteSyncEffect(
    edits: Map<String, String>,
    noteId: String,
    undo: MutableCollection<*>,
    redo: MutableCollection<*>,
    stored: MutableState<Note?>,
    loaded: MutableState<Boolean>,
    saveJob: MutableState<Job?>,
    outbox: State<Set<String>>,
    titleState: MutableState<String?>,
    bodyState: MutableState<String?>,
    itemsState: MutableState<List<ChecklistItem>>,
    isListState: MutableState<Boolean>,
    counts: MutableState<Pair<Int, Int>>,
    colorState: MutableState<String?>,
    backgroundState: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val note = stored.value
    if (note != null) {
        val background = note.background
        val color = note.color
        val isChecklist = note.isChecklist
        val items = note.items
        val body = note.body
        val title = note.title
        // Copying happens only once fields are loaded, there are no queued edits, no save is
        // running and noteId awaits no upload.
        if (loaded.value && edits.isEmpty()) {
            val job = saveJob.value
            if ((job == null || !job.isActive) && !outbox.value.contains(noteId)) {
                // The colours are left out of this comparison, so a colour-only change updates the saved
                // colours without clearing pending work or resetting counts.
                if (title != titleState.value || body != bodyState.value ||
                    items != itemsState.value || isChecklist != isListState.value
                ) {
                    undo.clear()
                    redo.clear()
                    counts.value = Pair(0, 0)
                }
                // Each state is written only when its value differs, so equal values cause no
                // state write.
                if (title != titleState.value) titleState.value = title
                if (body != bodyState.value) bodyState.value = body
                if (items != itemsState.value) itemsState.value = items
                if (isChecklist != isListState.value) isListState.value = isChecklist
                if (color != colorState.value) colorState.value = color
                if (background != backgroundState.value) backgroundState.value = background
            }
        }
    }
}
