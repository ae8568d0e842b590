/*
 * Emits the dropdown entries of a note's menu from the state holders it is constructed with, and
 * keeps no mutable fields of its own. The fixed order is labels, then untick-all and delete-ticked
 * while the note is a checklist with a checked item, then copy when isStored(created) holds, then
 * sharing, then history when created.value is true, then send. Each entry's click handler is a
 * menu-action object built inside remember, so it is reused across recompositions until one of its
 * keys changes. The holders handed to each action are shared with the caller, so the actions and
 * the caller read and write the same values.
 */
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
 * menu, but it is not among the handler's remember keys.
 */
class NoteDropdownContent(
    val scope: kotlinx.coroutines.CoroutineScope,
    val created: MutableState<Boolean>,
    val edits: Map<String, Any?>,
    val title: MutableState<Int>,
    val body: MutableState<Any?>,
    val items: MutableState<List<ChecklistItem>>,
    val app: TackApp,
    val noteId: String,
    val isList: MutableState<Boolean>,
    val color: MutableState<String>,
    val undo: ArrayDeque<*>,
    val redo: ArrayDeque<*>,
    val onCopy: (index: Int) -> Unit,
    val onHistory: (String) -> Unit,
    val context: Context,
    val note: Note,
    val menu: MutableState<Boolean>,
    val openLabels: MutableState<String>,
    val draft: MutableState<TextRange?>,
    val counts: MutableState<String?>,
    val last: MutableState<Long>,
    val job: MutableState<Map<String, List<String>?>?>,
    val openSharing: MutableState<String?>
) : @Composable (ColumnScope) -> Unit {

    /**
     * Runs during composition, so the reads of isList.value, items.value and created.value below
     * subscribe to those states, and changes add or drop the conditional entries on recomposition.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // NoteMenuItemText(note, 0) supplies the labels label. Keys are compared with equals, so
        // edits, being a Map, counts as changed only when its contents differ.
        DropdownMenuItem(
            text = NoteMenuItemText(note, 0),
            onClick = remember(
                scope, created, edits, title, body,
                items, app, noteId, isList, color
            ) {
                // openLabels is passed in but is not a key, so the holder captured when this
                // handler was first built stays in use until one of the ten keys changes.
                LabelsMenuAction(
                    scope, menu, created, edits, app, noteId,
                    title, body, items, isList, color, openLabels
                )
            },
            leadingIcon = NoteMenuEntries.labelsIcon
        )
        // Extra entries only while the note is a checklist with at least one checked item
        if (isList.value && items.value.any { it.checked }) {
            // The keys leave out draft, counts, last and job, which this action also receives.
            DropdownMenuItem(
                text = NoteMenuEntries.untickAllText,
                onClick = remember(
                    undo, title, body, items, isList,
                    redo, scope, edits, app, created, noteId, color
                ) {
                    ChecklistMenuAction(
                        menu, items, undo, redo, scope, draft, counts,
                        title, body, isList, last, edits, app,
                        job, noteId, created, color
                    )
                },
                leadingIcon = NoteMenuEntries.untickAllIcon
            )
            // Reads the same holders as the untick entry, but its remember call keeps its own
            // cached handler.
            DropdownMenuItem(
                text = NoteMenuEntries.deleteTickedText,
                onClick = remember(
                    items, undo, title, body, isList,
                    redo, scope, edits, app, created, noteId, color
                ) {
                    // The leading app argument selects a different ChecklistMenuAction
                    // signature from the one above. Swapping argument order changes which action
                    // runs.
                    ChecklistMenuAction(
                        app, menu, items, undo, redo, scope, draft,
                        counts, title, body, isList, last, edits,
                        job, noteId, created, color
                    )
                },
                leadingIcon = NoteMenuEntries.deleteTickedIcon
            )
        }
        // This entry is gated by the isStored helper. The later editing entry reads
        // created.value directly.
        if (isStored(created)) {
            // Built only when isStored(created) returns true, so the copy action and its onCopy
            // callback exist only in that state.
            DropdownMenuItem(
                text = NoteMenuEntries.copyText,
                onClick = remember(
                    scope, edits, created, title, body, items,
                    app, noteId, isList, color, onCopy
                ) {
                    // onCopy is a remember key, so a new callback instance rebuilds this
                    // handler.
                    NoteMenuAction(
                        scope, menu, app, noteId, job, edits, created,
                        title, body, items, isList, color, onCopy
                    )
                },
                leadingIcon = NoteMenuEntries.copyIcon
            )
        }
        // Always shown and built from NoteMenuItemText(note, 1). openSharing is passed to the
        // action but is not a remember key.
        DropdownMenuItem(
            text = NoteMenuItemText(note, 1),
            onClick = remember(
                scope, edits, created, title, body, items,
                app, noteId, isList, color
            ) {
                NoteMenuAction(
                    scope, menu, app, job, edits, noteId, created,
                    title, body, items, isList, color, openSharing
                )
            },
            leadingIcon = NoteMenuEntries.sharingIcon
        )
        // Shown only when created.value is true, and the check re-runs on each recomposition.
        if (created.value) {
            DropdownMenuItem(
                text = NoteMenuEntries.historyText,
                onClick = remember(
                    scope, edits, created, title, body, items,
                    app, noteId, isList, color, onHistory
                ) {
                    // onHistory is both a key and the third argument here. A new history
                    // callback therefore yields a fresh handler.
                    NoteMenuAction(
                        scope, menu, onHistory, noteId, job, edits, app,
                        created, title, body, items, isList, color
                    )
                },
                leadingIcon = NoteMenuEntries.historyIcon
            )
        }
        // Keyed on just the five values SendMenuAction reads besides menu, so changes to noteId,
        // app or colour do not rebuild it.
        DropdownMenuItem(
            text = NoteMenuEntries.sendText,
            onClick = remember(title, isList, items, body, context) {
                SendMenuAction(context, menu, title, isList, items, body)
            },
            leadingIcon = NoteMenuEntries.sendIcon
        )
    }
}
