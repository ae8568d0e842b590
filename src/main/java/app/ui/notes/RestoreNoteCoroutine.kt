// The trash's Undo: takes the note out of the trash and syncs.
package app.ui.notes

import app.repository.TrashNote
import com.velvedor.app.TackApp

class RestoreNoteCoroutine(val app: TackApp, val id: String, completion: Any?, kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        TrashNote(app.noteRepository, id, false)
        app.noteRepository.runSync()
    }
}
