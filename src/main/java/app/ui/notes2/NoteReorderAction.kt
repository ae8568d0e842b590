package app.ui.notes2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.metrics.ScreenMetrics
import com.velvedor.app.data.remote.Note

class NoteCloseAction(
    private val notes: MutableState<Set<Note>>,
    private val confirmVisible: MutableState<Boolean>,
    private val editorState: MutableState<NoteEditorState>,
    private val title: MutableState<String>,
    private val newOrder: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val errorMessage: MutableState<ErrorState?>
) : () -> Unit
{
    override fun invoke()
    {
        // Each invocation unwinds only one layer, so the branch order matters: an open selection
        // is cleared before the confirm dialog is hidden or anything is saved.
        if (notes.value.isNotEmpty())
        {
            notes.value = emptySet()
        }
        else if (confirmVisible.value)
        {
            confirmVisible.value = false
        }
        else if (!editorState.value.isEmpty() && title.value.isEmpty())
        {
            editorState.value = NoteEditorState()
        }
        else if (!newOrder.value && title.value.isEmpty() && editorState.value.isEmpty())
        {
            // Nothing to save when the note is neither new-ordered nor has a title or editor
            // content, so this shows an error instead.
            errorMessage.value = ErrorState()
        }
        else
        {
            NoteSaver.saveNote(
                focusManager,
                title,
                editorState,
                newOrder,
                confirmVisible
            )
        }
    }
}

/**
 * Reordering logic when notes are dropped (drag & drop)
 */
class NoteReorderAction(
    private val newOrder: List<Note>,
    private val onReorder: ((noteId: String, newPosition: Double) -> Unit)?,
    private val note: Note,
    private val notes: MutableState<List<Note>>,
    private val confirmVisible: MutableState<ScreenMetrics>,
    private val editorState: MutableState<NoteEditorState?>,
    private val title: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        // Calculate a new fractional position and notify the callback.
        val currentList = notes.value
        val useList = newOrder
        // Ignore drags that stay below the threshold
        if (confirmVisible.value.distance() > 24f) {
            // Find index of dragged note
            val draggedIndex = currentList.indexOfFirst { it.id == note.id }
            if (draggedIndex >= 0) {
                // Only act when the id ordering has changed

                val oldIds = currentList.map { it.id }

                val newIds = useList.map { it.id }

                // Identical id order means no move happened, so no callback fires.
                if (oldIds != newIds) {
                    // Determine neighbor positions within the same pin group

                    val draggedNote = currentList[draggedIndex]

                    // Neighbours come only from the same pinned or unpinned group.
                    val groupList = currentList.filter { it.isPinned == draggedNote.isPinned }

                    val groupIndex = groupList.indexOfFirst { it.id == note.id }

                    val prevNote = groupList.getOrNull(groupIndex - 1)

                    val nextNote = groupList.getOrNull(groupIndex + 1)

                    val prevPos = prevNote?.position

                    val nextPos = nextNote?.position

                    val newPosition: Double = when {
                        // The note lands between its neighbours; 1000 and 3000 give 2000.
                        prevPos != null && nextPos != null -> (prevPos + nextPos) / 2.0
                        // With only one neighbour it moves 1024 past it: prev 5000 gives 4976,
                        // next 5000 gives 6024.
                        prevPos != null -> prevPos - 1024.0
                        nextPos != null -> nextPos + 1024.0
                        else -> System.currentTimeMillis().toDouble()
                    }
                    onReorder?.invoke(note.id, newPosition)
                }
            }
        }
        // Reset on every call, even when the drag is ignored.
        editorState.value = null
        title.value = null
    }
}
