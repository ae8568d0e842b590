package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

class ColorPickCallback(
    val selectedColorState: e0.a0_2,
    val colorMap: Map<String, String>,
    val app: TackApp,
    val titleState: e0.a0_2,
    val colorName: String,
    val backgroundState: e0.a0_2,
    val textColorState: e0.a0_2,
    val accentState: e0.a0_2,
    val borderState: e0.a0_2,
    val dividerState: e0.a0_2
) : (String) -> Unit {
    override fun invoke(picked: String) {
        // Set before queueSave, so the state it is given already holds the pick.
        selectedColorState.value = picked
        val value = JsonPrimitive(picked)
        // Fields reach parameters with other names, e.g. colorName as bodyState, and the save is
        // immediate.
        NoteEditorKt.queueSave(
        colorsFor = colorMap, app = app, titleState = titleState, bodyState = colorName,
        checklistState = backgroundState, tagsState = textColorState, scheduleState = accentState,
        hexState = borderState, colorState = dividerState, selectedColorState = selectedColorState,
        field = "color", value = value, immediate = true
    )
    }
}
