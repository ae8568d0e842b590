/*
 * Trashes or restores a stored note locally: true stamps the current instant, false writes a JSON
 * null, and a missing row ends the call.
 */
package app.repository

import network.api.ApiJson
import com.velvedor.app.data.remote.Note
import java.time.Instant
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

// Sets trashed_at in the stored body, saves the rebuilt row, then passes the previous row on.
suspend fun TrashNote(repository: NoteRepository, noteId: String, value: Boolean) {
    val db = repository.db
    val entity = db.noteDao.getById(noteId) ?: return
    val json = ApiJson.json
    // The right-hand pair wins in the map sum, so an existing trashed_at is replaced.
    val fields = json.parseToJsonElement(entity.body).jsonObject +
        ("trashed_at" to if (value) JsonPrimitive(Instant.now().toString()) else JsonNull)
    val next = JsonObject(fields)
    // Decoding throws if the merged object no longer fits a Note.
    db.noteDao.upsertAll(listOf(NoteMapper.toEntity(json.decodeFromJsonElement(Note.serializer(), next))))
    repository.editNote(noteId, entity) { copy(trashedAt = if (value) Instant.now().toString() else null) }
}
