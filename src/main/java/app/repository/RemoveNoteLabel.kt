/*
 * Rebuilds a stored note's label list and sends it, encoded as JSON, through updateFields.
 */
package app.repository

import network.api.ApiJson
import com.velvedor.app.data.remote.LabelRef
import kotlinx.serialization.builtins.ListSerializer

suspend fun RemoveNoteLabel(repository: NoteRepository, noteId: String, label: LabelRef, add: Boolean) {
    val note = repository.db.noteDao.getById(noteId)?.let(NoteMapper::toNote) ?: return
    val kept = note.labels.filter { it.id != label.id }
    // Filtering first keeps the label at most once: with add set any copy is removed and the label
    // appended last, otherwise it is only dropped.
    val next = kept + if (add) listOf(label) else emptyList()
    repository.updateFields(noteId, mapOf("labels" to ApiJson.json.encodeToJsonElement(ListSerializer(LabelRef.serializer()), next)))
}
