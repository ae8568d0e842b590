package app.sharing

import androidx.compose.runtime.MutableState
import app.repository.ShareNote
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

/** Sends the invite share() starts: on success the field empties; a refusal shows in it; sending ends either way. */
internal suspend fun SuspendTask(
    app: TackApp,
    note: Note,
    email: String?,
    error: MutableState<String?>,
    text: MutableState<String>,
    sending: MutableState<Boolean>,
) {
    val repository = app.noteRepository
    val added = repository.withConnection("Inviting needs a connection.") {
        ShareNote(repository, note.id, email.orEmpty()) { error.value = it }
    }
    if (added != null) text.value = ""
    sending.value = false
}
