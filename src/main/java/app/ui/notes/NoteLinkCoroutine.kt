package app.ui.notes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import app.repository.SetNoteLink
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

// Loads the remote labels once; an empty list marks them as loaded.
internal suspend fun loadRemoteLabels(enabled: Boolean, app: TackApp, session: String, state: MutableState<List<*>?>) {
    if (!enabled) return
    // Null means not loaded yet; any non-null value, even an empty list, skips the fetch, so it
    // runs at most once.
    if (state.value != null) return
    // A null result is stored as an empty list, so a failed fetch is not retried.
    state.value = app.getDatabase().fetchMatches(session) ?: emptyList<Any>()
}

// Turns the public link of a note on or off and closes the link dialog.
internal suspend fun updateNoteLink(app: TackApp, note: Note, enabled: Boolean, context: Context, state: MutableState<Boolean>) {
    val database = app.getDatabase()
    val text = database.withConnection("Links need a connection.", SetNoteLink(null, note.id, database, enabled))
    // The link is copied only when enabling returned text; enabling with a null result shows no
    // message.
    if (enabled && text != null) {
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("Tack Notes link", text))
        app.messages.showMessage(if (Build.VERSION.SDK_INT >= 33) "Anyone with the link can read this note." else "Link copied. Anyone with it can read this note.", null, null)
    } else if (!enabled) {
        app.messages.showMessage("Link stopped. It no longer opens the note.", null, null)
    }
    // The dialog closes in every case, including when no text came back.
    state.value = false
}
