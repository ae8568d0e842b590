// The editor's history and saving under the names NoteTextFormatter (dictated text into the note) calls them by.
package editor

import androidx.compose.runtime.MutableState
import app.ui.notes.NoteEditorKt
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement

/**
 * Forwards every argument unchanged and in order to NoteEditorKt.replaceItems and returns its
 * result; the star-projected types accept any MutableState, ArrayDeque, Map or List, so type
 * mismatches surface only inside the callee.
 */
fun replaceItems(
    undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>, title: MutableState<*>,
    body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>, edits: Map<*, *>, app: TackApp,
    job: MutableState<*>, noteId: String, created: MutableState<*>, color: MutableState<*>, list: List<*>,
) = NoteEditorKt.replaceItems(undo, redo, scope, draft, counts, title, body, items, isList, last, edits, app, job, noteId, created, color, list)

/**
 * Passes all ten arguments in the same order to the top-level pushHistory in app.ui.notes and
 * returns its result, so the undo and redo deques and every state holder are the caller's own, not
 * copies.
 */
fun pushHistory(
    undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>,
) = app.ui.notes.pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last)

/**
 * Forwards unchanged to NoteEditorKt.queueSave, including the field name, its JSON value and the
 * immediate flag, and returns that call's result.
 */
fun queueSave(
    edits: Map<*, *>, app: TackApp, job: MutableState<*>, noteId: String, created: MutableState<*>, title: MutableState<*>,
    body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, field: String, value: JsonElement, immediate: Boolean,
) = NoteEditorKt.queueSave(edits, app, job, noteId, created, title, body, items, isList, color, field, value, immediate)
