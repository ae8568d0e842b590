/*
 * Handles edits to the note editor's text: kind 0 treats the argument as the new title, and any
 * other kind treats it as the new body. Each call runs markEdited, writes the text into its state,
 * then calls patchNoteField with the field name and the text wrapped in a JsonPrimitive. The
 * captured states are passed through to those two functions; only title and body are written here.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

/** Title (kind 0) or body change handler of the note editor: updates the field and sends it as a patch. */
class NoteTextLambda(
    @JvmField val undo: ArrayDeque<*>,
    @JvmField val redo: ArrayDeque<*>,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val draft: MutableState<*>,
    @JvmField val counts: MutableState<*>,
    @JvmField val title: MutableState<String>,
    @JvmField val body: MutableState<String>,
    @JvmField val items: MutableState<*>,
    @JvmField val isList: MutableState<*>,
    @JvmField val last: MutableState<*>,
    @JvmField val edits: Map<String, Any>,
    @JvmField val app: TackApp,
    @JvmField val job: MutableState<*>,
    @JvmField val noteId: String?,
    @JvmField val created: MutableState<*>,
    @JvmField val color: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val newTitle = it as String
                // Runs before the assignment below, so markEdited receives the states still
                // holding the previous text.
                markEdited(
                    undo, redo, scope, draft, counts,
                    title, body, items, isList, last,
                )
                // Titles are single-line: newlines become spaces.
                title.value = newTitle.replace("\n", " ")
                // Built from title.value after the replacement, so the patch carries the cleaned
                // title: "a\nb" is sent as "a b".
                val value = JsonPrimitive(title.value)
                patchNoteField(
                    edits, app, job, noteId, created,
                    title, body, items, isList, color,
                    "title", value, false,
                )
            }
            else -> {
                val newBody = it as String
                markEdited(
                    undo, redo, scope, draft, counts,
                    title, body, items, isList, last,
                )
                body.value = newBody
                // The body is sent as typed, newlines included.
                val value = JsonPrimitive(newBody)
                patchNoteField(
                    edits, app, job, noteId, created,
                    title, body, items, isList, color,
                    "body", value, false,
                )
            }
        }
    }
}
