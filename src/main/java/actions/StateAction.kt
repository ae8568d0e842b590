package actions

import androidx.compose.runtime.MutableState

/** StateToggleAction under the name NoteToolbarContent's last kind builds it by. */
class StateAction(private val state: MutableState<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = app.ui.notes.StateToggleAction(state, kind).invoke()
}
