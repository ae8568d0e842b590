package app.ui.selection

import androidx.compose.runtime.MutableState
import app.ui.notes2.deleteNotes
import app.ui.notes2.noteCountLabel
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

/** The selection's writes under the names UiCallback kind 10 (the remind sheet) calls them. */
object SelectionActions {
    @Suppress("UNCHECKED_CAST")
    fun perform(notes: ArrayList<*>, app: TackApp, selection: MutableState<Any?>, message: String?, fields: (Any?) -> Any?, onAction: Any?) =
        deleteNotes(notes as ArrayList<Note>, app, selection, message, fields, onAction)

    fun countLabel(count: Int) = noteCountLabel(count)
}
