/*
 * Shares a note by email and stores the note the server returns.
 */
package app.repository

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

suspend fun ShareNote(repository: NoteRepository, noteId: String, email: String, onError: (String) -> Unit): Any? {
    val body = JsonObject(mapOf("email" to JsonPrimitive(email.trim())))
    val response = repository.api.addCollaborators(noteId, body)
    val share = response.body()
    // Failure is judged by a missing body, not the status; onError gets the parsed problem text or
    // a default.
    if (share == null) {
        onError(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be shared.")
        return null
    }
    repository.saveNote(share.note)
    return share.collaborator.id
}
