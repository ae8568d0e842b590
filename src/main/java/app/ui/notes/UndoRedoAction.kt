package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp

// Moves the last snapshot from the first stack to the second one and applies it; kind 1 is undo, kind 0 is redo.
class UndoRedoAction(
    val undoStack: ArrayDeque<Words>,
    val redoStack: ArrayDeque<Words>,
    val textState: MutableState<Any?>,
    val cursorState: MutableState<Any?>,
    val historyState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val pendingState: MutableState<Any?>,
    val stateFlags: MutableState<Any?>,
    val tagMap: Map<*, *>,
    val tackApp: TackApp,
    val noteState: MutableState<Any?>,
    val noteTitle: String,
    val historyVersion: MutableState<Any?>,
    val selection: MutableState<Any?>,
    val selectedRange: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any {
        val source = undoStack
        val target = redoStack
        // An empty first stack gives null, and then nothing changes, not even the counts.
        val snapshot = if (source.isEmpty()) null else source.removeLast()

        if (snapshot != null) {
            // The current state goes onto the second stack before the snapshot is applied, so the
            // opposite action can return to it.
            target.addLast(
                snapshotState(textState, cursorState, historyState, selectionState)
            )
            applyChanges(
                pendingState,
                stateFlags,
                textState,
                tagMap,
                tackApp,
                noteState,
                noteTitle,
                historyVersion,
                cursorState,
                historyState,
                selectionState,
                selection,
                snapshot
            )
            // For redo the first stack is the redo stack, so the roles swap; undo with 3 and 0
            // entries gives Pair(2, 1).
            val undoCount = if (kind == 0) target.size else source.size
            val redoCount = if (kind == 0) source.size else target.size
            selectedRange.value = Pair(undoCount, redoCount)
        }
        return Unit
    }
}
