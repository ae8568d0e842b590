package notesdb

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

/** A DAO's insert adapter (its writer); insertAll is insert over a list, as DispatchFunction calls it. */
abstract class EntityWriter<T> : EntityInsertAdapter<T>() {
    @Suppress("UNCHECKED_CAST")
    fun insertAll(connection: SQLiteConnection, entities: List<*>) = insert(connection, entities as List<T>)
}
