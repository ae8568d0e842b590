package app.ui.notes2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.metrics.DragOffset
import com.velvedor.app.data.remote.Note

class NoteCloseAction(
    private val selectedNotes: MutableState<Set<Note>>,
    private val askMode: MutableState<Boolean>,
    private val filter: MutableState<Refine>,
    private val query: MutableState<String>,
    private val filtersOpen: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val place: MutableState<Place?>
) : () -> Unit
{
    override fun invoke()
    {
        // Each invocation unwinds only one layer, so the branch order matters: an open selection
        // is cleared before ask mode is ended and before search is left.
        if (selectedNotes.value.isNotEmpty())
        {
            selectedNotes.value = emptySet()
        }
        else if (askMode.value)
        {
            askMode.value = false
        }
        else if (!filter.value.isEmpty() && query.value.isEmpty())
        {
            filter.value = Refine()
        }
        else if (!filtersOpen.value && query.value.isEmpty() && filter.value.isEmpty())
        {
            // Unfiltered, so back shows the notes view.
            place.value = Place()
        }
        else
        {
            stopSearching(
                focusManager,
                query,
                filter,
                filtersOpen,
                askMode
            )
        }
    }
}

/**
 * Reordering logic when notes are dropped (drag & drop)
 */
class NoteReorderAction(
    private val startOrder: List<Note>,
    private val onReorder: ((noteId: String, newPosition: Double) -> Unit)?,
    private val note: Note,
    private val order: MutableState<List<Note>>,
    private val dragOffset: MutableState<DragOffset>,
    private val editorState: MutableState<Refine?>,
    private val draggedId: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        // Calculate a new fractional position and notify the callback.
        val currentList = order.value
        val useList = startOrder
        // Ignore drags that stay below the threshold
        if (dragOffset.value.distance() > 24f) {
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
        draggedId.value = null
    }
}
