package model

/** A reference to one note by its id (the else kind of ActionCoroutine syncs it). */
data class NoteRef(val id: String)
