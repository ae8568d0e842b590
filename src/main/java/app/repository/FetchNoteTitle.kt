package app.repository

suspend fun SetNoteLink(repository: NoteRepository, noteId: String, enabled: Boolean): String? {
    repository.flushOutbox()
    val response = if (enabled) repository.api.linkNote(noteId) else repository.api.unlinkNote(noteId)
    val note = response.body()?.data
    if (note != null) {
        repository.saveNote(note)
        // The link's address, or empty once the link is stopped.
        val link = note.publicUrl ?: ""
        if (link != null) return link
    }
    // Reached on a failed response, and also when the note was saved but has no link.
    repository.messages.show(NoteRepository.parseProblemMessage(response.errorBody()?.string()) ?: "That couldn’t be changed.")
    return null
}

/** SetNoteLink as the block withConnection runs (its class form: a null continuation first). */
fun SetNoteLink(continuation: Any?, noteId: String, repository: NoteRepository, enabled: Boolean): suspend () -> String? =
    { SetNoteLink(repository, noteId, enabled) }
