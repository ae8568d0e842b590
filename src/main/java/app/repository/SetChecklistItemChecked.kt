/*
 * Marks one checklist item of a stored note as checked and saves the whole item list through
 * updateFields.
 */
package app.repository

import network.api.ApiJson
import com.velvedor.app.data.remote.ChecklistItem
import kotlinx.serialization.builtins.ListSerializer

suspend fun SetChecklistItemChecked(repository: NoteRepository, noteId: String, itemId: String) {
    val note = repository.db.noteDao.getById(noteId)?.let(NoteMapper::toNote) ?: return
    // Only sets true; an unknown itemId still saves the unchanged list.
    val next = note.items.map { if (it.id == itemId) it.copy(checked = true) else it }
    repository.updateFields(noteId, mapOf("items" to ApiJson.json.encodeToJsonElement(ListSerializer(ChecklistItem.serializer()), next)))
}
