package notesdb

/** One row of `notes`: the whole Note as JSON plus the columns the queries filter and sort on. */
data class NoteEntity(
    val id: String,
    val json: String,
    val pinned: Boolean,
    val archived: Boolean,
    val trashed: Boolean,
    val position: Long,
    val remindAt: Long?,
    val labelIds: String,
    val searchText: String,
) {
    val isPinned: Boolean get() = pinned
    val isArchived: Boolean get() = archived
    val isTrashed: Boolean get() = trashed
    val remindAtEpochMs: Long? get() = remindAt
    val body: String get() = json

    companion object {
        /** The same row, built with the names NoteMapper uses. */
        operator fun invoke(
            id: String,
            json: String,
            isPinned: Boolean,
            isArchived: Boolean,
            isTrashed: Boolean,
            position: Long,
            remindAtEpochMs: Long?,
            labelIds: String,
            searchText: String,
        ) = NoteEntity(id, json, isPinned, isArchived, isTrashed, position, remindAtEpochMs, labelIds, searchText)
    }
}
