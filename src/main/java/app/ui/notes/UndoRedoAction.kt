/*
 * Steps the note editor one entry through its history. invoke pops the newest snapshot from
 * fromStack and pushes the current title, body, items and list flag onto toStack, so the step can
 * be reversed. It then passes the popped snapshot and the editor states to applyChanges. Finally
 * it stores the new undo and redo stack sizes in countsState.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp

// Moves the last snapshot from the first stack to the second one and applies it; kind 1 is undo, kind 0 is redo.
class UndoRedoAction(
    val fromStack: ArrayDeque<Words>,
    val toStack: ArrayDeque<Words>,
    val titleState: MutableState<Any?>,
    val bodyState: MutableState<Any?>,
    val itemsState: MutableState<Any?>,
    val isListState: MutableState<Any?>,
    val saveJob: MutableState<Any?>,
    val createdState: MutableState<Any?>,
    val edits: Map<*, *>,
    val app: TackApp,
    val colorState: MutableState<Any?>,
    val noteId: String,
    val historyVersion: MutableState<Any?>,
    val selection: MutableState<Any?>,
    val countsState: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any {
        val source = fromStack
        val target = toStack
        // On an empty stack nothing is popped, pushed or applied, and the counts stay as they
        // were.
        val snapshot = if (source.isEmpty()) null else source.removeLast()

        if (snapshot != null) {
            // The current state is captured before applyChanges overwrites it. In the reverse
            // order, the restored snapshot would be pushed instead.
            target.addLast(
                snapshotState(titleState, bodyState, itemsState, isListState)
            )
            applyChanges(
                saveJob,
                createdState,
                titleState,
                edits,
                app,
                colorState,
                noteId,
                historyVersion,
                bodyState,
                itemsState,
                isListState,
                selection,
                snapshot
            )
            // For kind 1, fromStack is the undo stack. Undoing once with stack sizes 3 and 0 sets
            // the counts to (2, 1).
            val undoCount = if (kind == 0) target.size else source.size
            val redoCount = if (kind == 0) source.size else target.size
            countsState.value = Pair(undoCount, redoCount)
        }
        return Unit
    }
}
