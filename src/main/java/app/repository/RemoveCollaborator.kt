package app.repository

suspend fun RemoveCollaborator(repository: NoteRepository, noteId: String, userId: Long, leaving: Boolean): Boolean {
    val response = repository.api.removeCollaborator(noteId, userId)
    if (!response.isSuccessful) {
        repository.messages.show(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be changed.")
        return false
    }
    // With leaving set, the note is dropped locally; otherwise it is refreshed.
    if (leaving) {
        repository.db.noteDao.deleteByIds(listOf(noteId))
    } else {
        repository.refreshNote(noteId)
    }
    return true
}
