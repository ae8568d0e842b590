package app.ui.notes2

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Combined
import com.velvedor.app.data.remote.Note

suspend fun combinedNoteSaver(item: Combined, app: TackApp) = app.database.undoCombine(item)

/**
 * List overload: updates each note but trashes none.
 */
suspend fun combinedNoteSaver(list: ArrayList<Note>, app: TackApp) {
    list.forEach { note ->
        app.database.updateInTransaction(note.id)
    }
    app.database.runSync()
}

/** The trash snackbar's Undo (kind 1): the list form of [combinedNoteSaver], restoring each note. */
class CombinedNoteSaver(val list: ArrayList<Note>, val app: TackApp, continuation: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = combinedNoteSaver(list, app)
}
