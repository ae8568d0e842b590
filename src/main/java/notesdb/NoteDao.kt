/*
 * Room access to the `notes` table: each observe method is a createFlow that reruns its query
 * whenever `notes` changes, reads run read-only without a transaction, and writes run inside one.
 * Most queries are DatabaseAction kinds run through action. The lookup by id and the delete by ids
 * are written out here, and one private lookup serves both observeById and the suspend byId.
 */
package notesdb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow

/** Runs one DatabaseAction kind on a connection, as Room's generated DAO lambdas do. */
@Suppress("UNCHECKED_CAST")
internal fun <R> action(kind: Int): (SQLiteConnection) -> R = { DatabaseAction(kind)(it) as R }

/** `?, ?, ?` for a list bound one value per placeholder. */
internal fun placeholders(count: Int): String = List(count) { "?" }.joinToString(", ")

class NoteDao(private val db: RoomDatabase) {
    // Every write path shares this writer; Room's insert prepares createQuery once, then binds and
    // steps it for each note in the list.
    val writer = object : EntityWriter<NoteEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `notes` (`id`,`json`,`pinned`,`archived`,`trashed`,`position`,`remindAt`,`labelIds`,`searchText`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: NoteEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.json)
            statement.bindBoolean(3, entity.pinned)
            statement.bindBoolean(4, entity.archived)
            statement.bindBoolean(5, entity.trashed)
            statement.bindLong(6, entity.position)
            // A note without a reminder is stored as SQL NULL, which byId turns back into null.
            val remindAt = entity.remindAt
            if (remindAt == null) statement.bindNull(7) else statement.bindLong(7, remindAt)
            statement.bindText(8, entity.labelIds)
            statement.bindText(9, entity.searchText)
        }
    }

    /** Not trashed, not archived: pinned first, then by position. */
    fun observeActive(): Flow<List<NoteEntity>> = createFlow(db, false, arrayOf("notes"), action(3))

    /** Every note not in the trash, archived ones included. */
    fun observeAll(): Flow<List<NoteEntity>> = createFlow(db, false, arrayOf("notes"), action(4))

    /** The drawer's other places: archived, trashed, and not trashed with a reminder (soonest first). */
    fun observeArchived(): Flow<List<NoteEntity>> = createFlow(db, false, arrayOf("notes"), action(6))

    fun observeTrashed(): Flow<List<NoteEntity>> = createFlow(db, false, arrayOf("notes"), action(7))

    fun observeReminders(): Flow<List<NoteEntity>> = createFlow(db, false, arrayOf("notes"), action(8))

    // Reruns the single-row lookup on every change to `notes` and emits null while no row has the
    // id.
    fun observeById(id: String): Flow<NoteEntity?> = createFlow(db, false, arrayOf("notes")) { byId(it, id) }

    // The lambda passes the connection, so this resolves to the private two-argument byId rather
    // than to itself.
    suspend fun byId(id: String): NoteEntity? = performSuspending(db, true, false) { byId(it, id) }

    suspend fun getById(id: String): NoteEntity? = byId(id)

    suspend fun upsert(notes: List<NoteEntity>) = performSuspending(db, false, true) { writer.insert(it, notes) }

    suspend fun upsertAll(notes: List<NoteEntity>) = upsert(notes)

    // This uses the same INSERT OR REPLACE as upsert, so a row with an existing key is replaced.
    suspend fun insert(notes: List<NoteEntity>) = upsert(notes)

    // One placeholder per id: three ids give `IN (?, ?, ?)`, bound at indexes 1 to 3.
    suspend fun deleteByIds(ids: List<String>) = performSuspending(db, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM notes WHERE id IN (${placeholders(ids.size)})")
        try {
            ids.forEachIndexed { i, id -> statement.bindText(i + 1, id) }
            // One step runs the delete; the finally block closes the statement even when binding
            // or stepping throws.
            statement.step()
        } finally {
            statement.close()
        }
        // Makes the block's result Unit rather than step's Boolean.
        Unit
    }

    suspend fun deleteAll(): Unit = performSuspending(db, false, true, action(10))

    suspend fun trashedIds(): List<String> = performSuspending(db, true, false, action(5))

    suspend fun allIds(): List<String> = performSuspending(db, true, false, action(11))

    suspend fun maxPosition(): Long? = performSuspending(db, true, false, action(14))

    private fun byId(connection: SQLiteConnection, id: String): NoteEntity? {
        val statement = connection.prepare("SELECT * FROM notes WHERE id = ?")
        try {
            statement.bindText(1, id)
            // No row for the id gives null, and the finally block still closes the statement.
            if (!statement.step()) return null
            // Columns are looked up by name, so the order of SELECT * doesn't matter; a missing
            // column throws.
            val column = { name: String -> getColumnIndexOrThrow(statement, name) }
            val remindAt = column("remindAt")
            return NoteEntity(
                id = statement.getText(column("id")),
                json = statement.getText(column("json")),
                pinned = statement.getBoolean(column("pinned")),
                archived = statement.getBoolean(column("archived")),
                trashed = statement.getBoolean(column("trashed")),
                position = statement.getLong(column("position")),
                remindAt = if (statement.isNull(remindAt)) null else statement.getLong(remindAt),
                labelIds = statement.getText(column("labelIds")),
                searchText = statement.getText(column("searchText")),
            )
        } finally {
            statement.close()
        }
    }
}
