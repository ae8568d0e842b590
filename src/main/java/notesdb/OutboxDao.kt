/*
 * Room access to the `outbox` queue: bindEntry fills both a plain insert and an update keyed by
 * noteId, and Room's upsert adapter joins the two. observeAll and all run the same action(16), the
 * first as a flow that reruns whenever `outbox` changes. Reads are read-only without a
 * transaction, and writes run inside one.
 */
package notesdb

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow

class OutboxDao(private val db: RoomDatabase) {
    /**
     * This is a plain INSERT, unlike the notes writer, so insert never replaces an existing row.
     */
    private val inserter = object : EntityInsertAdapter<OutboxEntry>() {
        override fun createQuery() =
            "INSERT INTO `outbox` (`noteId`,`kind`,`fields`,`baseVersion`,`queuedAt`,`trash`,`rev`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: OutboxEntry) = bindEntry(statement, entity)
    }

    private val updater = object : app.network.ApkInstaller() {
        override fun createQuery() =
            "UPDATE `outbox` SET `noteId` = ?,`kind` = ?,`fields` = ?,`baseVersion` = ?,`queuedAt` = ?,`trash` = ?,`rev` = ? WHERE `noteId` = ?"

        // Indexes 1 to 7 set every column through bindEntry, and index 8 fills the WHERE with the
        // same noteId, so the update rewrites that entry's row in place.
        override fun bind(statement: SQLiteStatement, entity: OutboxEntry) {
            bindEntry(statement, entity)
            statement.bindText(8, entity.noteId)
        }
    }

    /**
     * Room's upsert adapter tries the insert first and runs the update only when the insert fails
     * on a unique constraint.
     */
    private val upserter = EntityUpsertAdapter(inserter, updater)

    /** The same upsert as DispatchFunction 5 runs it. */
    val upsertPair = app.messages.MessageBus(inserter, updater)

    /** Oldest first. */
    fun observeAll(): Flow<List<OutboxEntry>> = createFlow(db, false, arrayOf("outbox"), action(16))

    suspend fun all(): List<OutboxEntry> = performSuspending(db, true, false, action(16))

    suspend fun pendingOutboxEntries(): List<OutboxEntry> = all()

    suspend fun byNoteId(noteId: String): OutboxEntry? = performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM outbox WHERE noteId = ?")
        try {
            statement.bindText(1, noteId)
            // No entry for the note gives null from the whole block, and the finally block still
            // closes the statement.
            if (!statement.step()) return@performSuspending null
            val column = { name: String -> getColumnIndexOrThrow(statement, name) }
            val trash = column("trash")
            // Named arguments are used because OutboxEntry declares rev before trash, while the
            // table lists trash first.
            OutboxEntry(
                noteId = statement.getText(column("noteId")),
                kind = statement.getText(column("kind")),
                fields = statement.getText(column("fields")),
                baseVersion = statement.getInt(column("baseVersion")),
                queuedAt = statement.getLong(column("queuedAt")),
                trash = if (statement.isNull(trash)) null else statement.getBoolean(trash),
                rev = statement.getLong(column("rev")),
            )
        } finally {
            statement.close()
        }
    }

    suspend fun insert(entry: OutboxEntry) = performSuspending(db, false, true) { inserter.insert(it, entry) }

    suspend fun upsert(entry: OutboxEntry) = performSuspending(db, false, true) { upserter.upsert(it, entry) }

    suspend fun deleteByNoteId(noteId: String) = performSuspending(db, false, true) { connection: SQLiteConnection ->
        val statement = connection.prepare("DELETE FROM outbox WHERE noteId = ?")
        try {
            statement.bindText(1, noteId)
            statement.step()
        } finally {
            statement.close()
        }
        Unit
    }

    suspend fun deleteAll(): Unit = performSuspending(db, false, true, action(17))

    /**
     * Binds in the column order of both queries: noteId, kind, fields, baseVersion, queuedAt,
     * trash, rev. baseVersion is widened to Long, and a null trash binds SQL NULL, which byNoteId
     * reads back as null.
     */
    private fun bindEntry(statement: SQLiteStatement, entity: OutboxEntry) {
        statement.bindText(1, entity.noteId)
        statement.bindText(2, entity.kind)
        statement.bindText(3, entity.fields)
        statement.bindLong(4, entity.baseVersion.toLong())
        statement.bindLong(5, entity.queuedAt)
        val trash = entity.trash
        if (trash == null) statement.bindNull(6) else statement.bindBoolean(6, trash)
        statement.bindLong(7, entity.rev)
    }
}
