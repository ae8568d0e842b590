package app.repository

import notesdb.NoteEntity
import com.velvedor.app.data.remote.Note
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import network.api.ApiJson
import java.time.OffsetDateTime
import kotlin.math.round

fun NoteEntity.toNote(): Note = ApiJson.json.decodeFromString(json)

/**
 * position keeps three decimals as a Long, so 1.25 becomes 1250. labelIds wraps every id in
 * commas, so labels a and b give ",a,b,". An unparseable reminder time is stored as null.
 */
fun Note.toEntity(): NoteEntity = NoteEntity(
    id = id,
    json = ApiJson.json.encodeToString(this),
    isPinned = isPinned,
    isArchived = isArchived,
    isTrashed = trashedAt != null,
    position = round(position * 1000).toLong(),
    remindAtEpochMs = reminder?.remindAt?.let { iso ->
        runCatching { OffsetDateTime.parse(iso).toInstant().toEpochMilli() }.getOrNull()
    },
    // Labels and checklist texts live in the JSON blob; copy them into plain columns.
    labelIds = labels.joinToString(separator = ",", prefix = ",", postfix = ",") { it.id },
    searchText = listOf(title, body)
        .plus(items.map { it.text })
        .joinToString(separator = "\n")
        .lowercase(),
)

/** The two mappings, for the callers that name them on NoteMapper. */
object NoteMapper {
    fun toNote(entity: NoteEntity): Note = entity.toNote()

    fun toEntity(note: Note): NoteEntity = note.toEntity()
}

/** This note with [fields] (snake_case keys, as the API sends them) laid over it. */
fun Note.withFields(fields: Map<String, JsonElement>): Note =
    ApiJson.json.decodeFromJsonElement(Note.serializer(), JsonObject(ApiJson.json.encodeToJsonElement(Note.serializer(), this).jsonObject + fields))
