package app.ui.notes

import androidx.compose.runtime.MutableState

/** The checklist's editing moves (UiCallback kind 0). */
object NoteScreen {
    /** Moves editing from item [from] to item [to]: the field's value is taken up afresh. */
    fun bind(activeEdit: MutableState<Any?>, editingId: MutableState<Any?>, from: String, to: String) {
        if (editingId.value == from) {
            activeEdit.value = null
            editingId.value = to
        }
    }
}
