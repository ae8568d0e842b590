/*
 * Gives Room the schema delegate that opens the database, plus an invalidation tracker and table
 * clearing over the same three tables. Each DAO is built on first request and then shared.
 */
package com.velvedor.app.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import notesdb.LabelDao
import notesdb.NoteDao
import notesdb.NotesSchemaDelegate
import notesdb.OutboxDao

/** What Room generates for TackDatabase; Room.databaseBuilder finds it by name. */
class TackDatabase_Impl : TackDatabase() {
    /**
     * Each lazy builds its DAO once, on the first get call, and every later call returns that same
     * instance.
     */
    private val notes by lazy { NoteDao(this) }
    private val outbox by lazy { OutboxDao(this) }
    private val labels by lazy { LabelDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = NotesSchemaDelegate(this)

    /**
     * The table names here must match clearAllTables; a table left out of this list gets no change
     * notifications.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "notes", "labels", "outbox")

    override fun clearAllTables() = performClear(false, "notes", "labels", "outbox")

    override fun getNoteDao(): NoteDao = notes

    override fun getOutboxDao(): OutboxDao = outbox

    override fun getLabelDao(): LabelDao = labels

    /**
     * This is a public wrapper, so code outside the class can start the tracker on an opened
     * connection.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
