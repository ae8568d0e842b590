/*
 * Creates a note locally and queues it for upload. It assigns a position, builds the Note from the
 * given fields plus the id and timestamps, and inserts it into the note table. It then adds a
 * "create" outbox entry that carries only the fields and the position.
 */
package app.repository

import network.api.ApiJson.json
import com.velvedor.app.data.remote.Note
import notesdb.OutboxEntry
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class CreateNoteAction(

    private val repository: NoteRepository,

    private val fields: JsonObject,

    private val noteId: String,

) : suspend () -> Unit {

    override suspend fun invoke() {
        val db = repository.db
        val now = System.currentTimeMillis()
        // An empty table yields 0, so the position is the current millis. Otherwise a stored
        // maximum above 1000 × now gives last/1000 + 1: with now 10 and last 20000, the position
        // is 21.
        val last = db.getNoteDao().maxPosition() ?: 0L
        // Place the note after the highest stored position.
        val position = maxOf(now, last / 1000L + 1L)
        val payload = JsonObject(fields + ("position" to JsonPrimitive(position)))
        val stamp = Instant.now().toString()
        val note = json.decodeFromJsonElement(
            Note.serializer(),
            JsonObject(
                payload + mapOf(
                    "id" to JsonPrimitive(noteId),
                    "created_at" to JsonPrimitive(stamp),
                    "updated_at" to JsonPrimitive(stamp),
                ),
            ),
        )
        db.getNoteDao().insert(listOf(NoteMapper.toEntity(note)))
        val nanoTime = System.nanoTime()
        db.getOutboxDao().insert(
            OutboxEntry(noteId, "create", payload.toString(), 0, nanoTime, nanoTime),
        )
    }

}
