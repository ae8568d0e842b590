/*
 * Applies removeNoteLabel with the given label and selected flag to each note on the database
 * dispatcher, then requests one sync.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.withContext

suspend fun noteLabelUpdater(
    notesList: ArrayList<Note>,
    app: TackApp,
    label: LabelRef,
    selected: Boolean
) {
    for (note in notesList) {
        val database = app.database
        withContext(database.dispatcher) { database.removeNoteLabel(note.id, label, selected) }
    }
    app.database.requestSync()
}
