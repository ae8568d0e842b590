/*
 * Opens TackDatabase through Room with the same file name and both migrations, under a plain
 * Application so that no app class starts. One test writes through the DAOs and reads back. The
 * other writes a version-1 schema and its rows with raw SQL, then lets open() migrate it and
 * checks the rows and the label table. Each test's database is closed in @After.
 */
package com.velvedor.app.data.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notesdb.Label
import notesdb.NoteEntity
import notesdb.OutboxEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// TackApp is not in the build yet.
@Config(application = android.app.Application::class)
class TackDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private var db: TackDatabase? = null

    // As AppFactory opens it.
    private fun open(): TackDatabase = Room.databaseBuilder(app, TackDatabase::class.java, "tack.db")
        .addMigrations(TackDatabase.MIGRATION_1_2, TackDatabase.MIGRATION_2_3)
        .build()
        .also { db = it }

    /**
     * Arguments follow the version-1 notes columns: json holds only the id, trashed is false,
     * remindAt is null, labelIds is "," and searchText is the id.
     */
    private fun note(id: String, pinned: Boolean, position: Long, archived: Boolean = false) =
        NoteEntity(id, """{"id":"$id"}""", pinned, archived, false, position, null, ",", id)

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun rowsWrittenThroughTheDaosReadBackPinnedFirst() = runBlocking {
        val db = open()
        db.getNoteDao().upsert(listOf(note("a", false, 3000), note("b", true, 1000), note("c", false, 9000, archived = true)))
        db.getLabelDao().upsert(listOf(Label("l1", "Home", auto = true)))
        db.getOutboxDao().upsert(OutboxEntry("a", "update", "{}", 2, 5L))
        // A second entry for note a, now with rev 6; the assertions below expect it to replace the
        // first, leaving one row with seq 6 and this payload.
        db.getOutboxDao().upsert(OutboxEntry("a", "update", """{"title":"x"}""", 2, 5L, rev = 6L))

        // c is archived, so only b (pinned, position 1000) and a (position 3000) are active, and b
        // comes first because it is pinned.
        assertEquals(listOf("b", "a"), db.notes().observeActive().first().map { it.id })
        assertEquals(listOf(Label("l1", "Home", true)), db.labels().allLabels())
        val entry = db.outbox().byNoteId("a")!!
        assertEquals(6L, entry.seq)
        assertEquals("""{"title":"x"}""", entry.payload)
        assertEquals(listOf(entry), db.outbox().all())
    }

    @Test
    fun versionOneDatabaseOpensAsVersionThreeWithItsRows() = runBlocking {
        // Creates the databases directory so SQLiteDatabase can create the file before Room opens
        // it.
        val file = app.getDatabasePath("tack.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `notes` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `remindAt` INTEGER, `labelIds` TEXT NOT NULL, `searchText` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE INDEX `index_notes_trashed_archived_pinned_position` ON `notes` (`trashed`, `archived`, `pinned`, `position`)")
            old.execSQL("CREATE TABLE `outbox` (`noteId` TEXT NOT NULL, `kind` TEXT NOT NULL, `fields` TEXT NOT NULL, `baseVersion` INTEGER NOT NULL, `queuedAt` INTEGER NOT NULL, PRIMARY KEY(`noteId`))")
            old.execSQL("INSERT INTO notes VALUES (?, ?, 1, 0, 0, 1000, NULL, ',', 'old')", arrayOf("n1", """{"id":"n1"}"""))
            old.execSQL("INSERT INTO outbox VALUES (?, 'create', '{}', 0, 42)", arrayOf("n1"))
            // A user_version of 1 makes Room run MIGRATION_1_2 and then MIGRATION_2_3 when open()
            // builds the database.
            old.version = 1
        }

        val db = open()
        assertEquals(listOf(note("n1", true, 1000).copy(searchText = "old")), db.notes().observeActive().first())
        // The migrated outbox row is expected back with a rev equal to its old queuedAt of 42, and
        // with a null trash.
        assertEquals(listOf(OutboxEntry("n1", "create", "{}", 0, 42L, rev = 42L, trash = null)), db.outbox().all())
        db.labels().upsert(listOf(Label("l1", "Work", auto = true)))
        assertEquals(listOf(Label("l1", "Work", true)), db.labels().allLabels())
        assertNull(db.notes().maxPosition()?.takeIf { it != 1000L })
    }
}
