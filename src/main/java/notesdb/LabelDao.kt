/*
 * Reads and writes the `labels` table through Room: reads run read-only outside a transaction,
 * writes run inside one, and observeAll's flow reruns its action whenever `labels` changes.
 */
package notesdb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class LabelDao(private val db: RoomDatabase) {
    val writer = object : EntityWriter<Label>() {
        // A row that conflicts on a unique key is replaced rather than failing the insert, so
        // upsert can be given labels that are already stored.
        override fun createQuery() = "INSERT OR REPLACE INTO `labels` (`id`,`name`,`auto`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Label) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindBoolean(3, entity.auto)
        }
    }

    /** By name, ignoring case. */
    fun observeAll(): Flow<List<Label>> = createFlow(db, false, arrayOf("labels"), action(0))

    suspend fun allLabels(): List<Label> = performSuspending(db, true, false, action(2))

    suspend fun upsert(labels: List<Label>) = performSuspending(db, false, true) { writer.insert(it, labels) }

    /** Swaps the whole set in one transaction. */
    suspend fun replace(labels: List<Label>) = performSuspending(db, false, true) {
        // This is the same action(1) that deleteAll runs, here inside replace's transaction, so a
        // failed insert rolls it back too.
        action<Unit>(1)(it)
        writer.insert(it, labels)
    }

    suspend fun deleteAll(): Unit = performSuspending(db, false, true, action(1))
}
