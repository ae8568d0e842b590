// The names the editor's overflow menu (NoteDropdownContent) calls its entries by.
@file:Suppress("UNCHECKED_CAST")

package app.ui.notes

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** An entry's label: NoteLabelsOrSharingAction 0 (labels) or 1 (sharing). */
fun NoteMenuItemText(note: Note?, kind: Int) = composable(NoteLabelsOrSharingAction(note, kind) as Function2<Any?, Any?, Any?>)

/** The menu's fixed labels and icons. */
object NoteMenuEntries {
    val labelsIcon = icon(Icons.AutoMirrored.Outlined.Label)
    val sharingIcon = icon(Icons.Outlined.PersonAdd)
    val untickAllText: @Composable () -> Unit = { Text("Untick all items") }
    val untickAllIcon = icon(Icons.Outlined.CheckBoxOutlineBlank)
    val deleteTickedText: @Composable () -> Unit = { Text("Delete ticked items") }
    val deleteTickedIcon = icon(Icons.Outlined.DeleteSweep)
    val copyText: @Composable () -> Unit = { Text("Make a copy") }
    val copyIcon = icon(Icons.Outlined.ContentCopy)
    val historyText: @Composable () -> Unit = { Text("Version history") }
    val historyIcon = icon(Icons.Outlined.History)
    val sendText: @Composable () -> Unit = { Text("Send") }
    val sendIcon = icon(Icons.AutoMirrored.Outlined.Send)

    private fun icon(image: ImageVector): @Composable () -> Unit = { Icon(image, null) }
}

/** Whether the note is stored (its created state): the entries that need it on the server show then. */
fun isStored(created: MutableState<*>) = hasNoteContent(created)

/** The labels entry: closes the menu, saves, then [open] turns true (the label sheet's state). */
fun LabelsMenuAction(
    scope: CoroutineScope, menu: MutableState<Boolean>, created: MutableState<*>, edits: Map<*, *>, app: TackApp, noteId: String,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, open: MutableState<*>,
): () -> Unit = {
    menu.value = false
    scope.launch { SaveAndOpenSheet(app, null, edits, noteId, created, title, body, items, isList, color, open, null)(this) }
}

/** Saves the note (after the pending save), then [open] turns true: the sharing entry's sheet, or the labels'. */
class SaveAndOpenSheet(
    val app: TackApp, val job: MutableState<*>?, val edits: Map<*, *>, val noteId: String, val created: MutableState<*>, val title: MutableState<*>,
    val body: MutableState<*>, val items: MutableState<*>, val isList: MutableState<*>, val color: MutableState<*>, val open: MutableState<*>, unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (job?.value as kotlinx.coroutines.Job?)?.cancel()
        saveChanges(edits, app, noteId, created, title, body, items, isList, color, true)
        (open as MutableState<Any?>).value = true
    }
}

/** Untick all (CheckedItemsDeleteAction 0). */
fun ChecklistMenuAction(
    menu: MutableState<*>, items: MutableState<*>, undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, isList: MutableState<*>, last: MutableState<*>, edits: Map<*, *>, app: TackApp, job: MutableState<*>, noteId: String,
    created: MutableState<*>, color: MutableState<*>,
): () -> Unit = { CheckedItemsDeleteAction(menu, items, undo, redo, scope, draft, counts, title, body, isList, last, edits, app, job, noteId, created, color)() }

/** Delete the ticked items, with Undo (CheckedItemsDeleteAction 1). */
fun ChecklistMenuAction(
    app: TackApp, menu: MutableState<*>, items: MutableState<*>, undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>,
    counts: MutableState<*>, title: MutableState<*>, body: MutableState<*>, isList: MutableState<*>, last: MutableState<*>, edits: Map<*, *>, job: MutableState<*>,
    noteId: String, created: MutableState<*>, color: MutableState<*>,
): () -> Unit = { CheckedItemsDeleteAction(app, menu, items, undo, redo, scope, draft, counts, title, body, isList, last, edits, job, noteId, created, color)() }

/** Make a copy (LaunchEffectAction 0): saves, copies, then [onCopy] with the copy's id (typed by its caller as a function of an Int). */
fun NoteMenuAction(
    scope: CoroutineScope, menu: MutableState<*>, app: TackApp, noteId: String, job: MutableState<*>, edits: Map<*, *>, created: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, onCopy: Function1<Nothing, Unit>,
): () -> Unit = { LaunchEffectAction(scope, menu, app, noteId, job, edits, created, title, body, items, isList, color, onCopy)() }

/** Version history (LaunchEffectAction 1): saves, then [onHistory] with the note's id. */
fun NoteMenuAction(
    scope: CoroutineScope, menu: MutableState<*>, onHistory: (String) -> Unit, noteId: String, job: MutableState<*>, edits: Map<*, *>, app: TackApp,
    created: MutableState<*>, title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>,
): () -> Unit = { LaunchEffectAction(scope, menu, onHistory, noteId, job, edits, app, created, title, body, items, isList, color)() }

/** Sharing (LaunchEffectAction 2): saves, then [open] turns true (the share sheet's state). */
fun NoteMenuAction(
    scope: CoroutineScope, menu: MutableState<*>, app: TackApp, job: MutableState<*>, edits: Map<*, *>, noteId: String, created: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, open: MutableState<*>,
): () -> Unit = { LaunchEffectAction(scope, menu, app, job, edits, noteId, created, title, body, items, isList, color, open)() }

/** Send (shareNote). */
fun SendMenuAction(
    context: Context, menu: MutableState<Boolean>, title: MutableState<*>, isList: MutableState<*>, items: MutableState<*>, body: MutableState<*>,
): () -> Unit = {
    shareNote(context, menu, title as MutableState<String>, isList as MutableState<Boolean>, items as MutableState<List<*>>, body as MutableState<String>)
}
