/*
 * Handles a color choice from the note editor by storing the picked value in the shared color
 * state. It then asks queueSave to persist the "color" field at once, passing along every other
 * note state it holds.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

class ColorPickCallback(
    val color: MutableState<Any?>,
    val edits: Map<String, String>,
    val app: TackApp,
    val job: MutableState<Any?>,
    val noteId: String,
    val created: MutableState<Any?>,
    val title: MutableState<Any?>,
    val body: MutableState<Any?>,
    val items: MutableState<Any?>,
    val isList: MutableState<Any?>
) : (String) -> Unit {
    override fun invoke(picked: String) {
        // color.value is set before queueSave runs, so the save call already sees the new color in
        // the state it is handed.
        color.value = picked
        val value = JsonPrimitive(picked)
        // Fields reach parameters with other names, e.g. noteId as noteId, and the save is
        // immediate.
        NoteEditorKt.queueSave(
        edits = edits, app = app, job = job, noteId = noteId,
        created = created, title = title, body = body,
        items = items, isList = isList, color = color,
        field = "color", value = value, immediate = true
    )
    }
}
