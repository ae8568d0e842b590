package app.repository

import com.velvedor.app.data.remote.Deleted
import com.velvedor.app.data.remote.SyncPage
import notesdb.Label

suspend fun ApplySyncPage(repository: NoteRepository, page: SyncPage) {
    // Keyed by note id; if one note has several pending entries, associateBy keeps only the last.
    val outbox = repository.db.outboxDao.pendingOutboxEntries().associateBy { it.noteId }
    repository.db.noteDao.upsertAll(
        page.notes.map { note ->
            val merged = outbox[note.id]?.let { NoteRepository.mergeOutbox(note, it) } ?: note
            NoteMapper.toEntity(merged)
        },
    )
    // Only notes without a pending local edit are deleted.
    if (page.deleted.isNotEmpty()) {
        val ids = page.deleted.map(Deleted::id)
        repository.db.noteDao.deleteByIds(ids.filterNot { it in outbox })
    }
    // The stored labels are replaced only when the sorted lists differ.
    val incoming = page.labels.map { Label(it.id, it.name, it.auto) }
    val sorted = incoming.sortedBy(Label::name)
    val current = repository.db.labelDao.allLabels().sortedBy(Label::name)
    if (sorted != current) repository.db.labelDao.replace(incoming)
}
