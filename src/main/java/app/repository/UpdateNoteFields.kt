/*
 * Edits a stored note locally; a note with no stored row is left alone, and editNote receives the
 * pre-write row plus only the given fields.
 */
package app.repository

import network.api.ApiJson
import com.velvedor.app.data.remote.Note
import java.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** Merges [fields] into the stored body, stamps updated_at and saves the rebuilt row. */
suspend fun UpdateNoteFields(repository: NoteRepository, noteId: String, fields: Map<String, JsonElement>) {
    val db = repository.db
    val entity = db.noteDao.getById(noteId) ?: return
    val json = ApiJson.json
    // Later entries win: fields override stored keys and updated_at overrides both, so {title:a}
    // plus {title:b} gives {title:b, updated_at:now}.
    val merged = json.parseToJsonElement(entity.body).jsonObject +
        fields +
        ("updated_at" to JsonPrimitive(Instant.now().toString()))
    val next = JsonObject(merged)
    db.noteDao.upsertAll(listOf(NoteMapper.toEntity(json.decodeFromJsonElement(Note.serializer(), next))))
    repository.editNote(noteId, entity) { withFields(fields) }
}
