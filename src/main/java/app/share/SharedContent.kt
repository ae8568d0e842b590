package app.share

import android.content.Intent
import app.repository.CreateNoteAction
import app.repository.UuidGenerator
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Text shared into the app (ACTION_SEND, text/plain): the note it would start, [title] from the subject. */
data class SharedContent(val title: String?, val text: String) {
    /** Stores the new note holding the shared subject and text, queues it for the server, and gives its id. */
    suspend fun createNote(app: TackApp): String {
        val id = UuidGenerator.createV7()
        CreateNoteAction(app.noteRepository, JsonObject(mapOf("title" to JsonPrimitive(title.orEmpty()), "body" to JsonPrimitive(text))), id)()
        app.noteRepository.requestSync()
        return id
    }

    companion object {
        /** The shared text of [intent]; null for any other intent, or one with no text. */
        @JvmStatic
        fun parse(intent: Intent?): SharedContent? {
            if (intent?.action != Intent.ACTION_SEND || intent.type?.startsWith("text/plain") != true) return null
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.isNotBlank() } ?: return null
            return SharedContent(intent.getStringExtra(Intent.EXTRA_SUBJECT)?.takeIf { it.isNotBlank() }, text)
        }
    }
}
