// The version card's Restore click: restores the version on the server, keeps the note it returns, and leaves the history.
package app.ui.versionhistory

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.NoteVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RestoreVersionAction(
    val version: NoteVersion,
    val app: TackApp,
    val busy: MutableState<Boolean>,
    val noteId: String,
    val scope: CoroutineScope,
    val onBack: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any {
        scope.launch {
            val repository = app.noteRepository
            busy.value = true
            val response = repository.withConnection("Restoring needs a connection.") { repository.api.restoreNoteVersion(noteId, version.id) }
            busy.value = false
            val restored = response?.body() ?: return@launch
            repository.saveRemote(restored.data)
            onBack.invoke()
        }
        return Unit
    }
}
