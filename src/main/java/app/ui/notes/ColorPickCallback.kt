package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

class ColorPickCallback(
    val selectedColorState: MutableState<Any?>,
    val colorMap: Map<String, String>,
    val app: TackApp,
    val titleState: MutableState<Any?>,
    val colorName: String,
    val backgroundState: MutableState<Any?>,
    val textColorState: MutableState<Any?>,
    val accentState: MutableState<Any?>,
    val borderState: MutableState<Any?>,
    val dividerState: MutableState<Any?>
) : (String) -> Unit {
    override fun invoke(picked: String) {
        // Set before queueSave, so the state it is given already holds the pick.
        selectedColorState.value = picked
        val value = JsonPrimitive(picked)
        // Fields reach parameters with other names, e.g. colorName as noteId, and the save is
        // immediate.
        NoteEditorKt.queueSave(
        edits = colorMap, app = app, job = titleState, noteId = colorName,
        created = backgroundState, title = textColorState, body = accentState,
        items = borderState, isList = dividerState, color = selectedColorState,
        field = "color", value = value, immediate = true
    )
    }
}
