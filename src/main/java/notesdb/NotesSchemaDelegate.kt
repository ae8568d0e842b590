/*
 * Builds, drops and checks the Room schema for three tables: notes, labels and an outbox keyed by
 * note id. createAllTables lays down the tables, one index and the room_master_table row, while
 * onValidateSchema holds a second copy of the same shape and compares it with what SQLite reports.
 * The version and hash passed to the superclass must agree with the row written in
 * room_master_table, so the CREATE statements, the expected TableInfo values and the hash have to
 * change together.
 */
package notesdb

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.velvedor.app.data.local.TackDatabase_Impl

/** Creates, drops and validates the tables of the notes database (schema version 3). */
class NotesSchemaDelegate(
    @JvmField val database: TackDatabase_Impl,
) : RoomOpenDelegate(
    3,
    "ae6789857a5f0844d3a38a21a5279576",
    "74ffbcd18125f6b5cabeb165107c95a4",
) {

    override fun createAllTables(connection: SQLiteConnection) {
        // Every column here is mirrored in onValidateSchema; remindAt is the only nullable one, so
        // it alone is declared there with notNull false, and a change to any type, nullability or
        // key must be made in both places.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `remindAt` INTEGER, `labelIds` TEXT NOT NULL, `searchText` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        // Column order matters: a query filtering trashed = 0, archived = 0, pinned = 1 and
        // ordering by position can use this index as a prefix, but one filtering only on pinned
        // cannot.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_notes_trashed_archived_pinned_position` ON `notes` (`trashed`, `archived`, `pinned`, `position`)"
        )
        // The DEFAULT 0 clause is checked during validation as the text "0", so changing it here
        // without the matching Column entry makes validation fail.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `labels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `auto` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
        )
        // With noteId as the primary key, the outbox holds at most one row per note; a second
        // insert for the same note conflicts unless it replaces the existing row.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `outbox` (`noteId` TEXT NOT NULL, `kind` TEXT NOT NULL, `fields` TEXT NOT NULL, `baseVersion` INTEGER NOT NULL, `queuedAt` INTEGER NOT NULL, `trash` INTEGER, `rev` INTEGER NOT NULL, PRIMARY KEY(`noteId`))"
        )
        // Room reads the row with id 42 from this table to learn which schema hash the file was
        // built with.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to the RoomOpenDelegate constructor; change
        // both together whenever the schema changes.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae6789857a5f0844d3a38a21a5279576')")
    }

    /**
     * Only the three entity tables are dropped; room_master_table stays and is overwritten by the
     * next createAllTables.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `notes`")
        connection.execSQL("DROP TABLE IF EXISTS `labels`")
        connection.execSQL("DROP TABLE IF EXISTS `outbox`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Registers the open connection with the database's invalidation tracker so observers
        // learn when these tables change.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Drops the FTS sync triggers once a migration has finished.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column gives name, declared type, not-null flag, position in the primary key (1 for
        // the single key column, 0 otherwise), default value text and a source flag.
        val _existingNotes = mutableMapOf<String, TableInfo.Column>()
        _existingNotes["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        _existingNotes["json"] = TableInfo.Column("json", "TEXT", true, 0, null, 1)
        _existingNotes["pinned"] = TableInfo.Column("pinned", "INTEGER", true, 0, null, 1)
        _existingNotes["archived"] = TableInfo.Column("archived", "INTEGER", true, 0, null, 1)
        _existingNotes["trashed"] = TableInfo.Column("trashed", "INTEGER", true, 0, null, 1)
        _existingNotes["position"] = TableInfo.Column("position", "INTEGER", true, 0, null, 1)
        _existingNotes["remindAt"] = TableInfo.Column("remindAt", "INTEGER", false, 0, null, 1)
        _existingNotes["labelIds"] = TableInfo.Column("labelIds", "TEXT", true, 0, null, 1)
        _existingNotes["searchText"] = TableInfo.Column("searchText", "TEXT", true, 0, null, 1)
        val _foreignKeysNotes = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNotes = mutableSetOf<Index>()
        _indicesNotes.add(Index("index_notes_trashed_archived_pinned_position", false, listOf("trashed", "archived", "pinned", "position"), listOf("ASC", "ASC", "ASC", "ASC")))
        val _infoNotes = TableInfo("notes", _existingNotes, _foreignKeysNotes, _indicesNotes)
        // TableInfo.read asks SQLite for the live columns, foreign keys and indices of notes, and
        // the equality check compares them with the expected set built above.
        val _fromNotes = TableInfo.read(connection, "notes")
        // Validation stops at the first mismatching table, so a broken notes table hides any
        // problem in labels or outbox; the message prints both expected and found shapes.
        if (_infoNotes != _fromNotes) {
            return ValidationResult(false, "notes(com.velvedor.app.data.local.NoteRow).\n Expected:\n" + _infoNotes + "\n Found:\n" + _fromNotes)
        }
        val _existingLabels = mutableMapOf<String, TableInfo.Column>()
        _existingLabels["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
        _existingLabels["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        // The default is given as the string "0" to match the DEFAULT 0 text in the CREATE
        // statement.
        _existingLabels["auto"] = TableInfo.Column("auto", "INTEGER", true, 0, "0", 1)
        val _foreignKeysLabels = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLabels = mutableSetOf<Index>()
        val _infoLabels = TableInfo("labels", _existingLabels, _foreignKeysLabels, _indicesLabels)
        val _fromLabels = TableInfo.read(connection, "labels")
        if (_infoLabels != _fromLabels) {
            return ValidationResult(false, "labels(com.velvedor.app.data.local.LabelRow).\n Expected:\n" + _infoLabels + "\n Found:\n" + _fromLabels)
        }
        val _existingOutbox = mutableMapOf<String, TableInfo.Column>()
        _existingOutbox["noteId"] = TableInfo.Column("noteId", "TEXT", true, 1, null, 1)
        _existingOutbox["kind"] = TableInfo.Column("kind", "TEXT", true, 0, null, 1)
        _existingOutbox["fields"] = TableInfo.Column("fields", "TEXT", true, 0, null, 1)
        _existingOutbox["baseVersion"] = TableInfo.Column("baseVersion", "INTEGER", true, 0, null, 1)
        _existingOutbox["queuedAt"] = TableInfo.Column("queuedAt", "INTEGER", true, 0, null, 1)
        _existingOutbox["trash"] = TableInfo.Column("trash", "INTEGER", false, 0, null, 1)
        _existingOutbox["rev"] = TableInfo.Column("rev", "INTEGER", true, 0, null, 1)
        val _foreignKeysOutbox = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOutbox = mutableSetOf<Index>()
        val _infoOutbox = TableInfo("outbox", _existingOutbox, _foreignKeysOutbox, _indicesOutbox)
        val _fromOutbox = TableInfo.read(connection, "outbox")
        if (_infoOutbox != _fromOutbox) {
            return ValidationResult(false, "outbox(com.velvedor.app.data.local.OutboxRow).\n Expected:\n" + _infoOutbox + "\n Found:\n" + _fromOutbox)
        }
        // Reached only when all three tables match their expected shape.
        return ValidationResult(true, null)
    }
}
