package app.ui.notes

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextRange
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Note

/**
 * Builds the entries of a note's menu inside a column scope. Each click handler also receives
 * menuState, but it is not among the handler's remember keys.
 */
class NoteDropdownContent(
    val scope: kotlinx.coroutines.CoroutineScope,
    val isEditingState: MutableState<Boolean>,
    val pendingChanges: Map<String, Any?>,
    val cursorState: MutableState<Int>,
    val checklistState: MutableState<Any?>,
    val checklistItemsState: MutableState<List<ChecklistItem>>,
    val tackApp: TackApp,
    val noteId: String,
    val hasChecklistState: MutableState<Boolean>,
    val bodyState: MutableState<String>,
    val undoStack: ArrayDeque<*>,
    val redoStack: ArrayDeque<*>,
    val onRemoveItem: (index: Int) -> Unit,
    val onTitleChange: (String) -> Unit,
    val context: Context,
    val note: Note,
    val menuState: MutableState<Boolean>,
    val titleState: MutableState<String>,
    val selectionState: MutableState<TextRange?>,
    val focusState: MutableState<String?>,
    val lastState: MutableState<Long>,
    val categoryMap: MutableState<Map<String, List<String>?>?>,
    val clipboardState: MutableState<String?>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Always shown. Its label and the one at the later always-shown entry come from
        // NoteMenuItemText, told apart only by the index 0 or 1.
        DropdownMenuItem(
            text = NoteMenuItemText(note, 0),
            onClick = remember(
                scope, isEditingState, pendingChanges, cursorState, checklistState,
                checklistItemsState, tackApp, noteId, hasChecklistState, bodyState
            ) {
                NoteMenuPrimaryAction(
                    scope, menuState, isEditingState, pendingChanges, tackApp, noteId,
                    cursorState, checklistState, checklistItemsState, hasChecklistState, bodyState, titleState
                )
            },
            leadingIcon = NoteMenuSingletons.firstNoteItemIcon
        )
        // Extra entries only while the note is a checklist with at least one checked item
        if (hasChecklistState.value && checklistItemsState.value.any { it.checked }) {
            // Both checklist entries share the same keys. They differ only in which
            // ChecklistMenuAction signature is called.
            DropdownMenuItem(
                text = NoteMenuSingletons.firstChecklistItemText,
                onClick = remember(
                    undoStack, cursorState, checklistState, checklistItemsState, hasChecklistState,
                    redoStack, scope, pendingChanges, tackApp, isEditingState, noteId, bodyState
                ) {
                    ChecklistMenuAction(
                        menuState, checklistItemsState, undoStack, redoStack, scope, selectionState, focusState,
                        cursorState, checklistState, hasChecklistState, lastState, pendingChanges, tackApp,
                        categoryMap, noteId, isEditingState, bodyState
                    )
                },
                leadingIcon = NoteMenuSingletons.firstChecklistItemIcon
            )
            DropdownMenuItem(
                text = NoteMenuSingletons.secondChecklistItemText,
                onClick = remember(
                    checklistItemsState, undoStack, cursorState, checklistState, hasChecklistState,
                    redoStack, scope, pendingChanges, tackApp, isEditingState, noteId, bodyState
                ) {
                    // The leading tackApp argument selects a different ChecklistMenuAction
                    // signature from the one above. Swapping argument order changes which action
                    // runs.
                    ChecklistMenuAction(
                        tackApp, menuState, checklistItemsState, undoStack, redoStack, scope, selectionState,
                        focusState, cursorState, checklistState, hasChecklistState, lastState, pendingChanges,
                        categoryMap, noteId, isEditingState, bodyState
                    )
                },
                leadingIcon = NoteMenuSingletons.secondChecklistItemIcon
            )
        }
        // This entry is gated by the isEditing helper. The later editing entry reads
        // isEditingState.value directly.
        if (isEditing(isEditingState)) {
            DropdownMenuItem(
                text = NoteMenuSingletons.editingItemText,
                onClick = remember(
                    scope, pendingChanges, isEditingState, cursorState, checklistState, checklistItemsState,
                    tackApp, noteId, hasChecklistState, bodyState, onRemoveItem
                ) {
                    // onRemoveItem is a remember key, so a new callback instance rebuilds this
                    // handler.
                    NoteMenuAction(
                        scope, menuState, tackApp, noteId, categoryMap, pendingChanges, isEditingState,
                        cursorState, checklistState, checklistItemsState, hasChecklistState, bodyState, onRemoveItem
                    )
                },
                leadingIcon = NoteMenuSingletons.editingItemIcon
            )
        }
        DropdownMenuItem(
            text = NoteMenuItemText(note, 1),
            onClick = remember(
                scope, pendingChanges, isEditingState, cursorState, checklistState, checklistItemsState,
                tackApp, noteId, hasChecklistState, bodyState
            ) {
                NoteMenuAction(
                    scope, menuState, tackApp, categoryMap, pendingChanges, noteId, isEditingState,
                    cursorState, checklistState, checklistItemsState, hasChecklistState, bodyState, clipboardState
                )
            },
            leadingIcon = NoteMenuSingletons.secondNoteItemIcon
        )
        if (isEditingState.value) {
            DropdownMenuItem(
                text = NoteMenuSingletons.secondEditingItemText,
                onClick = remember(
                    scope, pendingChanges, isEditingState, cursorState, checklistState, checklistItemsState,
                    tackApp, noteId, hasChecklistState, bodyState, onTitleChange
                ) {
                    // onTitleChange is both a key and the third argument here. A new title
                    // callback therefore yields a fresh handler.
                    NoteMenuAction(
                        scope, menuState, onTitleChange, noteId, categoryMap, pendingChanges, tackApp,
                        isEditingState, cursorState, checklistState, checklistItemsState, hasChecklistState, bodyState
                    )
                },
                leadingIcon = NoteMenuSingletons.secondEditingItemIcon
            )
        }
        // Always the last entry. It is keyed on context, so the handler is rebuilt when the
        // Context instance changes.
        DropdownMenuItem(
            text = NoteMenuSingletons.contextItemText,
            onClick = remember(cursorState, hasChecklistState, checklistItemsState, checklistState, context) {
                ContextMenuAction(context, menuState, cursorState, hasChecklistState, checklistItemsState, checklistState)
            },
            leadingIcon = NoteMenuSingletons.contextItemIcon
        )
    }
}
