package app.repository

suspend fun FetchNoteTitle(repository: NoteRepository, noteId: String, lookup: Boolean): String? {
    repository.flushOutbox()
    val response = if (lookup) repository.api.linkNote(noteId) else repository.api.unlinkNote(noteId)
    val note = response.body()?.data
    if (note != null) {
        repository.saveNote(note)
        // The link's address, or empty once the link is stopped: the note's title is not a link.
        val title = note.publicUrl ?: ""
        if (title != null) return title
    }
    // Reached on a failed response, and also when the note was saved but has no title.
    repository.messages.show(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be changed.")
    return null
}

/** FetchNoteTitle as the block withConnection runs (its class form: a null continuation first). */
fun FetchNoteTitle(continuation: Any?, noteId: String, repository: NoteRepository, lookup: Boolean): suspend () -> String? =
    { FetchNoteTitle(repository, noteId, lookup) }
