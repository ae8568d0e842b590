/*
 * Trashes or restores a list of notes, then syncs once after the loop. With choice 0, each note is
 * marked trashed inside its own withContext switch to the database dispatcher. Any other choice
 * sends each note through updateInTransaction instead. NoteBatchSaver wraps this as a
 * scope-receiving block and passes kind as the choice.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.withContext

suspend fun noteBatchSaver(choice: Int, list: ArrayList<Note>, app: TackApp) {
    when (choice) {
        0 -> list.forEach { note ->
            val database = app.database
            withContext(database.dispatcher) { database.trashNote(map = null, noteId = note.id, trashed = true) }
        }
        else -> list.forEach { note -> app.database.updateInTransaction(note.id) }
    }
    app.database.runSync()
}

/** NoteBatchAction's launch block: [noteBatchSaver] with [kind] (0 trash, else restore). */
class NoteBatchSaver(val list: ArrayList<Note>, val app: TackApp, continuation: Any?, val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = noteBatchSaver(kind, list, app)
}
