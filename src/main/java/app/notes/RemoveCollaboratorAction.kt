package app.notes

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.launch

/** The share sheet's remove button (kind 4): takes the collaborator off the note. */
class RemoveCollaboratorAction(
    private val app: TackApp,
    private val note: Note,
    private val collaborator: Collaborator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        app.appScope.launch { app.noteRepository.setNoteOwner(note.id, collaborator.id, false) }
    }
}
