package app.repository

suspend fun FetchNoteTitle(repository: NoteRepository, noteId: String, lookup: Boolean): String? {
    repository.flushOutbox()
    val response = if (lookup) repository.api.linkNote(noteId) else repository.api.unlinkNote(noteId)
    val note = response.body()?.data
    if (note != null) {
        repository.saveNote(note)
        val title = note.title
        if (title != null) return title
    }
    // Reached on a failed response, and also when the note was saved but has no title.
    repository.messages.show(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be changed.")
    return null
}
