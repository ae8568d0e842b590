package app.repository

suspend fun SetNoteReminder(repository: NoteRepository, noteId: String, time: Long, clear: Boolean): Boolean {
    val response = repository.api.removeCollaborator(noteId, time)
    if (!response.isSuccessful) {
        repository.messages.show(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be changed.")
        return false
    }
    // With clear set, the note is dropped locally; otherwise it is refreshed.
    if (clear) {
        repository.db.noteDao.deleteByIds(listOf(noteId))
    } else {
        repository.refreshNote(noteId)
    }
    return true
}
