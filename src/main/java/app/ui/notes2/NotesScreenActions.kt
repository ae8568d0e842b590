package app.ui.notes2

import app.ui.notes.AppLaunchAction
import app.ui.notes.InvokeWithValue
import com.velvedor.app.TackApp

/** The list's layout button (kind 1) and the show_related toggle (kind 0): app.ui.notes.AppLaunchAction, as Kotlin's function. */
class PreferenceAction(val app: TackApp, val enabled: Boolean, val kind: Int) : () -> Unit {
    override fun invoke() {
        AppLaunchAction(app, enabled, kind).invoke()
    }
}

/**
 * Kind 3 (the small button) starts a new list, kind 4 a new note: onNewNote(true / false), as the board reads it.
 * It is app.ui.notes.InvokeWithValue as Kotlin's function (its variants 3 and 4 pass true and false).
 */
class NewNoteAction(val onNewNote: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        InvokeWithValue(onNewNote, kind).invoke()
    }
}
