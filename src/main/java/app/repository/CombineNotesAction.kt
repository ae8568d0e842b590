/*
 * Combines notes on the server as a callable action: after mergeOutbox it posts the ids as {"ids":
 * [...]}, then saves the returned note and requests a sync. On failure it shows a message and
 * returns null.
 */
package app.repository

import com.velvedor.app.data.remote.Combined
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class CombineNotesAction(

    private val repository: NoteRepository,

    private val noteIds: ArrayList<String>,

) : suspend () -> Combined? {

    override suspend fun invoke(): Combined? {
        repository.mergeOutbox()
        val ids = noteIds.map { JsonPrimitive(it) }
        val body = JsonObject(mapOf("ids" to JsonArray(ids)))
        val response = repository.api.combineNotes(body)
        val combined = response.body()
        // A null body means an error response, so the server's problem text is shown if it parses,
        // otherwise the fixed fallback.
        if (combined == null) {
            val reason = NoteRepository.parseProblemMessage(response.errorBody()?.string())
            repository.messages.show(reason ?: "Those notes couldn’t be combined.", null, null)
            return null
        }
        repository.saveNote(combined.note)
        repository.requestSync()
        return combined
    }
}
