/*
 * Implements one Function1 whose behavior is fixed by the constructor's kind value, so a single
 * class can serve as many unrelated callbacks. Kinds 0 to 17 take a SQLiteConnection and prepare
 * one fixed SQL statement over the labels, notes or outbox tables. They step through the rows, map
 * each one into a Label, NoteEntity, OutboxEntry, String or Long, and close the statement in a
 * finally block. Kinds 18 to 28 and the fallback take Compose or text-match inputs and handle
 * drawing, semantics, composition-local lookups and scroll state, or turn matched time and number
 * phrases into strings. The only state is the immutable kind, so an instance can be invoked
 * repeatedly, but the caller must pass the input type that its kind expects.
 */
package notesdb

import compose.ui.input.pointer.PointerChange
import compose.ui.graphics.drawscope.ContentDrawScopeAdapter
import android.content.Context
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import androidx.sqlite.SQLiteConnection
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.reminders.ReminderReceiver
import compose.foundation.PlatformOverscroll
import compose.ui.geometry.PackedOffset

import java.util.Locale
import ui.overscroll.OverscrollSettings
import ui.overscroll.OverscrollLocals
import ui.overscroll.ScrollState
import androidx.room.util.getColumnIndexOrThrow

// Runs the query or conversion selected by [kind].
public class DatabaseAction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind, and each branch casts input to the type it expects. Passing the wrong
     * input type for a kind throws ClassCastException. A kind outside 0 to 28 falls through to the
     * last branch, which casts to PointerChange and returns true.
     */
    override fun invoke(input: Any?): Any? {
    // The when supplies the function's result. The SQL branches leave through explicit return
    // statements inside run, which return from invoke itself, while every other branch yields its
    // last expression.
    return when (kind) {
        // Kind 0 lists every label sorted by name under SQLite's NOCASE collation, which folds
        // ASCII case. So "apple" and "Banana" come back as apple then Banana, not with uppercase
        // first.
        0 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM labels ORDER BY name COLLATE NOCASE")

            // The try/finally closes the prepared statement both on the normal return and when a
            // column lookup or row read throws, so no statement stays open on the connection.
            try {
                // Column positions are resolved by name once, before the loop, and each row then
                // reads by index. getColumnIndexOrThrow throws if the SELECT * result has no
                // column with that name, so a schema without auto fails here before any row is
                // read.
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_name = getColumnIndexOrThrow(statement, "name")
                val columnIdx_auto = getColumnIndexOrThrow(statement, "auto")
                val results: MutableList<Label> = ArrayList<Label>()
                // step() advances one row and returns false after the last one, so an empty table
                // yields an empty list rather than null.
                while (statement.step()) {
                    val _item: Label
                    // auto is stored as an integer, and any nonzero value becomes true: 0 maps to
                    // false, 1 maps to true.
                    _item = Label(
                        id = statement.getText(columnIdx_id),
                        name = statement.getText(columnIdx_name),
                        auto = (statement.getLong(columnIdx_auto).toInt()) != 0,
                    )
                    
                    results.add(_item)
                }
                // Rows are appended in cursor order, so the list keeps the ORDER BY order.
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 1 removes all label rows and returns Unit.
        1 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("DELETE FROM labels")

            try {
                // A DELETE returns no rows, so a single step() runs the whole statement.
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }
        // Kind 2 runs the same labels query and mapping as kind 0, so it returns the same list.
        2 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM labels ORDER BY name COLLATE NOCASE")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_name = getColumnIndexOrThrow(statement, "name")
                val columnIdx_auto = getColumnIndexOrThrow(statement, "auto")
                val results: MutableList<Label> = ArrayList<Label>()
                while (statement.step()) {
                    val _item: Label
                    _item = Label(
                        id = statement.getText(columnIdx_id),
                        name = statement.getText(columnIdx_name),
                        auto = (statement.getLong(columnIdx_auto).toInt()) != 0,
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 3 returns notes that are neither trashed nor archived. pinned DESC puts 1 before 0,
        // higher position comes before lower, and id DESC breaks ties. For example, rows (pinned
        // 0, pos 5), (pinned 1, pos 2) and (pinned 0, pos 9) come back as pos 2, pos 9, pos 5.
        3 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND archived = 0 ORDER BY pinned DESC, position DESC, id DESC")

            try {
                // All nine note columns are looked up by name. The same lookup and mapping block
                // appears again in kinds 4, 6, 7, 8, 9, 12 and 13, so reading a new notes column
                // means changing each copy.
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    // remindAt is nullable, so isNull is checked first and a NULL column becomes
                    // null instead of the 0 that getLong would give. The three flags use the
                    // nonzero-is-true rule, while labelIds and searchText are kept as raw text
                    // without parsing.
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 4 drops only the archived filter, so archived notes are mixed into the same pinned,
        // position and id ordering as kind 3.
        4 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 ORDER BY pinned DESC, position DESC, id DESC")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 5 returns only the ids of trashed notes. There is no ORDER BY, so the order is not
        // defined by the SQL.
        5 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT id FROM notes WHERE trashed = 1")

            try {
                val results: MutableList<String> = ArrayList<String>()
                while (statement.step()) {
                    val _item: String
                    // Only one column is selected, so index 0 is the id and no name lookup is
                    // needed.
                    _item = statement.getText(0)
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 6 returns archived notes that are not trashed. pinned is not part of the ordering,
        // so pinned and unpinned archived notes interleave by position DESC, then id DESC.
        6 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND archived = 1 ORDER BY position DESC, id DESC")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 7 returns trashed notes whether archived or not, ordered only by id descending, and
        // ignores position and pinned.
        7 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 1 ORDER BY id DESC")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 8 returns non-trashed notes that have a reminder, earliest remindAt first. Archived
        // notes are included because only trashed is filtered. The isNull check in the mapping
        // never takes its null path here, since the WHERE clause excludes NULL remindAt.
        8 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND remindAt IS NOT NULL ORDER BY remindAt ASC")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 9 selects the same rows as kind 8 but has no ORDER BY, so the row order is whatever
        // SQLite yields and should not be relied on.
        9 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND remindAt IS NOT NULL")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 10 deletes every note row, trashed or not, with one step() and returns Unit. This
        // branch does not touch the labels or outbox tables.
        10 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("DELETE FROM notes")

            try {
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }
        // Kind 11 returns the id of every note, including trashed and archived ones, read from
        // column 0.
        11 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT id FROM notes")

            try {
                val results: MutableList<String> = ArrayList<String>()
                while (statement.step()) {
                    val _item: String
                    _item = statement.getText(0)
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 12 returns at most 12 active notes, pinned first and then by position descending.
        // Unlike kind 3 it has no id tiebreak, so rows with equal pinned and position have no
        // fixed order. When such ties straddle the limit, which rows fill the last slots is not
        // fixed either.
        12 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND archived = 0 ORDER BY pinned DESC, position DESC LIMIT 12")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 13 runs the same limited query and mapping as kind 12.
        13 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM notes WHERE trashed = 0 AND archived = 0 ORDER BY pinned DESC, position DESC LIMIT 12")

            try {
                val columnIdx_id = getColumnIndexOrThrow(statement, "id")
                val columnIdx_json = getColumnIndexOrThrow(statement, "json")
                val columnIdx_pinned = getColumnIndexOrThrow(statement, "pinned")
                val columnIdx_archived = getColumnIndexOrThrow(statement, "archived")
                val columnIdx_trashed = getColumnIndexOrThrow(statement, "trashed")
                val columnIdx_position = getColumnIndexOrThrow(statement, "position")
                val columnIdx_remindAt = getColumnIndexOrThrow(statement, "remindAt")
                val columnIdx_labelIds = getColumnIndexOrThrow(statement, "labelIds")
                val columnIdx_searchText = getColumnIndexOrThrow(statement, "searchText")
                val results: MutableList<NoteEntity> = ArrayList<NoteEntity>()
                while (statement.step()) {
                    val _item: NoteEntity
                    _item = NoteEntity(
                        id = statement.getText(columnIdx_id),
                        json = statement.getText(columnIdx_json),
                        pinned = (statement.getLong(columnIdx_pinned).toInt()) != 0,
                        archived = (statement.getLong(columnIdx_archived).toInt()) != 0,
                        trashed = (statement.getLong(columnIdx_trashed).toInt()) != 0,
                        position = statement.getLong(columnIdx_position),
                        remindAt = if (statement.isNull(columnIdx_remindAt)) null else statement.getLong(columnIdx_remindAt),
                        labelIds = statement.getText(columnIdx_labelIds),
                        searchText = statement.getText(columnIdx_searchText),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 14 returns the largest note position as a Long, or null. An aggregate without GROUP
        // BY yields one row, so on an empty table the first step() succeeds with a NULL in column
        // 0 and the result is null. For example, positions 3 and 7 give 7.
        14 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT MAX(position) FROM notes")

            try {
                val result = if (statement.step()) {
                      if (statement.isNull(0)) null else statement.getLong(0)
                   } else {
                      null
                   }
                return result
            } finally {
                statement.close()
            }
        }
        // Kind 15 lists the noteId of each outbox row, unordered. Duplicates are not removed here:
        // each outbox row adds one string.
        15 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT noteId FROM outbox")

            try {
                val results: MutableList<String> = ArrayList<String>()
                while (statement.step()) {
                    val _item: String
                    _item = statement.getText(0)
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 16 returns full outbox entries, oldest first by queuedAt ascending. Rows with equal
        // queuedAt have no SQL-defined order relative to each other.
        16 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("SELECT * FROM outbox ORDER BY queuedAt")

            try {
                val columnIdx_noteId = getColumnIndexOrThrow(statement, "noteId")
                val columnIdx_kind = getColumnIndexOrThrow(statement, "kind")
                val columnIdx_fields = getColumnIndexOrThrow(statement, "fields")
                val columnIdx_baseVersion = getColumnIndexOrThrow(statement, "baseVersion")
                val columnIdx_queuedAt = getColumnIndexOrThrow(statement, "queuedAt")
                val columnIdx_trash = getColumnIndexOrThrow(statement, "trash")
                val columnIdx_rev = getColumnIndexOrThrow(statement, "rev")
                val results: MutableList<OutboxEntry> = ArrayList<OutboxEntry>()
                while (statement.step()) {
                    val _item: OutboxEntry
                    // trash is a nullable flag: NULL stays null, any nonzero integer becomes true
                    // and 0 becomes false. baseVersion is narrowed from the stored 64-bit value to
                    // Int, while queuedAt and rev keep the full Long.
                    _item = OutboxEntry(
                        noteId = statement.getText(columnIdx_noteId),
                        kind = statement.getText(columnIdx_kind),
                        fields = statement.getText(columnIdx_fields),
                        baseVersion = (statement.getLong(columnIdx_baseVersion).toInt()),
                        queuedAt = statement.getLong(columnIdx_queuedAt),
                        trash = if (statement.isNull(columnIdx_trash)) null else ((statement.getLong(columnIdx_trash).toInt()) != 0),
                        rev = statement.getLong(columnIdx_rev),
                    )
                    
                    results.add(_item)
                }
                return results
            } finally {
                statement.close()
            }
        }
        // Kind 17 empties the outbox table with one step() and returns Unit.
        17 -> run {
            val connection = input as SQLiteConnection

            val statement = connection.prepare("DELETE FROM outbox")

            try {
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }
        // Kind 18 draws the adapter's wrapped content, adds nothing on top, then yields Unit.
        18 -> {
            (input as ContentDrawScopeAdapter).drawContent()
            Unit
        }
        // Kind 19 yields Unit once the input casts to GraphicsLayerScope.
        19 -> {
            val scope = input as androidx.compose.ui.graphics.GraphicsLayerScope
            Unit
        }
        // Kind 20 expects a boxed java.lang.Long and yields Unit.
        20 -> {
            val value = input as java.lang.Long
            Unit
        }
        // Kind 21 builds overscroll behavior from three composition locals read through the
        // accessor scope: the Android Context, the Density and the optional OverscrollSettings.
        // Without settings the result is null. With settings, their glowColor and drawPadding go
        // into a new PlatformOverscroll along with the context and density.
        21 -> run {
            val composer = input as CompositionLocalAccessorScope
            compose.foundation.OverscrollConfigurationLocal.local
            val context = compose.RuntimeCalls.currentValue(composer, LocalContext) as Context
            val density = compose.RuntimeCalls.currentValue(composer, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            // The settings are cast to a nullable type, so an absent value passes the cast and
            // selects the null result below.
            val configuration = compose.RuntimeCalls.currentValue(composer, OverscrollLocals.configuration) as OverscrollSettings?
            if (configuration == null) null else PlatformOverscroll(context, density, configuration.glowColor, configuration.drawPadding)
        }
        // Kind 22 marks the node's semantics as an indeterminate progress bar, one with no known
        // range or current value, then yields Unit.
        22 -> {
            val receiver = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val indeterminate = androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate
            val property = androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo
            receiver.set(property, indeterminate)
            Unit
        }
        23 -> {
            // Kind 23 builds a ScrollState from the integer input. The input must be a boxed Int,
            // or the cast throws.
            val intValue = input as Int
            ScrollState(intValue)
        }
        // Converts a "half/quarter past|to <hour>" match into "h:mm".
        24 -> run {
            // Group 3 is parsed with toInt, so non-digit text there throws NumberFormatException.
            // Groups 1 and 2 are lowercased with Locale.ROOT before comparison, so the result does
            // not depend on the device locale.
            val match = input as text.PatternMatch
            val hour = match.groupValues().get(3).toInt()
            val direction = match.groupValues().get(2)
            val locale = Locale.ROOT
            // In the past branch, group 1 equal to "half" gives 30 and any other value gives 15.
            // So "half past 3" becomes "3:30" and "quarter past 7" becomes "7:15", with the hour
            // not zero-padded.
            if (direction.lowercase(locale) == "past") {
                "$hour:" + (if (match.groupValues().get(1).lowercase(locale) == "half") 30 else 15)
            } else {
                // The to branch writes minute 45 against the previous hour and does not read group
                // 1. Hour 1 wraps to 12, so "quarter to 1" becomes "12:45", and "quarter to 9"
                // becomes "8:45".
                val previous = if (hour == 1) 12 else hour - 1
                "${previous}:45"
            }
        }
        // Converts a spelled-out number such as "twenty-one" into digits.
        25 -> run {
            val match = input as text.PatternMatch
            val numberWords = app.reminder.NumberWords.ones

            // The whole match is lowercased with Locale.ROOT and split on spaces and hyphens, so
            // "Twenty-One" and "twenty one" both give the tokens twenty and one.
            val key = match.matcher.group().lowercase(Locale.ROOT)
            val tokens = key.split(' ', '-')
            val first = tokens[0] as String
            val tens = app.reminder.NumberWords.tens as Map<*, *>
            // If the first token is a key of the tens map, its value is added to the ones-map
            // value of the second token. A missing second token, or one not in the ones map, adds
            // 0, and tokens after the second are ignored. Otherwise the first token must be a key
            // of the ones map, since getValue throws NoSuchElementException for an absent key.
            val isTens = tens.containsKey(first)
            (
               if (isTens) ((tens[first] as Number).toInt()) + ((tokens.getOrNull(1)?.let { numberWords.get(it) as Int? }) ?: 0) else (
                  (numberWords.getValue(first) as Number).toInt()
               )
            ).toString()
        }
        26 -> run {
            // Kind 26 formats a checklist item as a bullet line: a U+2022 bullet, one space, then
            // the item text unchanged. For example, text "Milk" gives the bullet followed by "
            // Milk".
            val item = input as ChecklistItem
            val companion: ReminderReceiver.Companion = ReminderReceiver.Companion
            "\u2022 " + item.text
        }
        27 -> run {
            val composer = input as CompositionLocalAccessorScope
            // The context is read from LocalContext in the composition that calls this, and its
            // package manager answers the feature query below.
            val context = compose.RuntimeCalls.currentValue(composer, LocalContext) as Context
            // "android.software.leanback" is the Android TV feature flag. Devices without it get
            // compose.foundation.BringIntoViewSpecs.defaultSpec, and TV devices get compose.foundation.BringIntoViewSpecs.tvSpec.
            if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                compose.foundation.BringIntoViewSpecs.defaultSpec
            } else {
                compose.foundation.BringIntoViewSpecs.tvSpec
            }
        }
        // Kind 28 expects a PackedOffset and yields Unit.
        28 -> run {
            val offset = input as PackedOffset
            val slop = compose.foundation.DragGestures.mouseDragSlop
            Unit
        }

        else -> run {
            val change = input as PointerChange
            true
        }
    }
    }
}
