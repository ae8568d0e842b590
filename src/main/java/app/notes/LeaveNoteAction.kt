package app.notes

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The share sheet's Leave button: takes the signed-in user off the note, then calls onLeft. */
class LeaveNoteAction(
    private val app: TackApp,
    private val note: Note,
    private val me: Collaborator,
    private val onLeft: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        app.appScope.launch {
            if (app.noteRepository.setNoteOwner(note.id, me.id, false)) withContext(Dispatchers.Main) { onLeft() }
        }
    }
}
