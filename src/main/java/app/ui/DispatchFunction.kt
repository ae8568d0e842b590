/*
 * Bundles many unrelated one-argument callbacks into one class: the constructor captures a branch
 * number and two values, and invoke casts those values and its argument to the types that branch
 * expects. The branches cover Room reads and writes over a SQLiteConnection, Compose drawing and
 * drag callbacks, note filter predicates, selection toggling and view insets wiring. Side-effect
 * branches return Unit; the others return a list of entities, a Boolean or a SessionCommand. A
 * wrong pairing of kind and captured values fails only when invoke runs, at the first cast. The
 * instance's own fields never change; kind 12, kind 13 and the final branch change the objects
 * handed to them.
 */
package app.ui

import android.database.SQLException
import android.view.View
import androidx.compose.runtime.MutableState
import app.ui.notes2.parseInstant
import app.widget.session.SessionCommand
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.room.EntityInsertAdapter
import com.velvedor.app.data.remote.Note
import compat.InsetsSupport
import compat.ViewSupport
import androidx.room.util.getColumnIndex
import drawing.DrawContext
import drawing.Paint
import errors.ErrorHandler
import geometry.GenericOutline
import geometry.Brush
import geometry.Path
import androidx.compose.runtime.MutableFloatState
import gesture.DragConfig
import gesture.DragNode
import gesture.Draggable
import gesture.Listener
import androidx.compose.foundation.gestures.Orientation
import gesture.Velocity
import app.network.ApkInstaller
import layout.LineSpec
import layout.Pattern
import layout.ViewAttach
import app.messages.MessageBus
import compose.ui.unit.PackedVelocity
import notesdb.LabelDao
import notesdb.NoteDao
import notesdb.NoteEntity
import notesdb.OutboxDao
import notesdb.OutboxEntry
import registry.Registry
import scroll.ScrollNode
import androidx.sqlite.SQLiteConnection
import java.lang.reflect.Field
import java.time.Instant

/** Runs one of several small callbacks, selected by [kind], over the two captured values. */
class DispatchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * The kind picks the branch, and each branch casts first, second and p1 to fixed types. An
     * kind that is not listed, including a negative one, falls through to the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch returns from inside the when, so exactly one branch runs per call.
        when (kind) {
            // Builds a command from the captured session state and widget settings; p1 is not
            // read.
            0 -> {
                val sessionState = first as SessionState
                val widgetSettings = second as WidgetSettings
                return SessionCommand(9, sessionState, widgetSettings)
            }

            // Batch-inserts the captured labels through the DAO's writer, on the connection passed
            // in as p1.
            1 -> {
                val labelDao = first as LabelDao
                val labels = second as List<*>
                val connection = p1 as SQLiteConnection
                labelDao.writer.insertAll(connection, labels)
                return Unit
            }

            2 -> {
                val sql = first as String
                val ids = second as ArrayList<*>
                val connection = p1 as SQLiteConnection
                // The finally block closes the statement on every exit path, including when
                // binding, stepping or a cast throws.
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter indexes start at 1, so ids ["a", "b"] bind to placeholders
                    // 1 and 2; the SQL needs one placeholder per id.
                    var i = 1
                    for (id in ids) {
                        statement.bindText(i, id as String)
                        i++
                    }
                    // Columns are looked up by name once, before stepping, so the row loop reads
                    // by index whatever the SELECT's column order.
                    val idColumn = getColumnIndex(statement, "id")
                    val jsonColumn = getColumnIndex(statement, "json")
                    val pinnedColumn = getColumnIndex(statement, "pinned")
                    val archivedColumn = getColumnIndex(statement, "archived")
                    val trashedColumn = getColumnIndex(statement, "trashed")
                    val positionColumn = getColumnIndex(statement, "position")
                    val remindAtColumn = getColumnIndex(statement, "remindAt")
                    val labelIdsColumn = getColumnIndex(statement, "labelIds")
                    val searchTextColumn = getColumnIndex(statement, "searchText")
                    val entities = ArrayList<NoteEntity>()
                    while (statement.step()) {
                        val noteId = statement.getText(idColumn)
                        val json = statement.getText(jsonColumn)
                        // Flags are stored as integers, and any non-zero value reads as true.
                        val pinned = statement.getLong(pinnedColumn).toInt() != 0
                        val archived = statement.getLong(archivedColumn).toInt() != 0
                        val trashed = statement.getLong(trashedColumn).toInt() != 0
                        val position = statement.getLong(positionColumn)
                        // SQL NULL is checked first because getLong would report NULL as 0, so an
                        // unset reminder stays null instead of becoming time 0.
                        val remindAt = if (statement.isNull(remindAtColumn)) null else statement.getLong(remindAtColumn)

                        entities.add(NoteEntity(noteId, json, pinned, archived, trashed, position, remindAt, statement.getText(labelIdsColumn), statement.getText(searchTextColumn)))
                    }
                    return entities
                } finally {
                    statement.close()
                }
            }

            3 -> {
                // Same batch insert as kind 1, but for notes through the note DAO's writer.
                val noteDao = first as NoteDao
                val notes = second as List<*>
                val connection = p1 as SQLiteConnection
                noteDao.writer.insertAll(connection, notes)
                return Unit
            }

            4 -> {
                val sql = first as String
                val noteIds = second as List<*>
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    var i = 1
                    for (noteId in noteIds) {
                        statement.bindText(i, noteId as String)
                        i++
                    }
                    // Steps once and ignores the result, so the statement runs only for its effect
                    // and no rows are read.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            5 -> {
                val outboxDao = first as OutboxDao
                val entry = second as OutboxEntry
                val connection = p1 as SQLiteConnection
                val messageBus: MessageBus = outboxDao.upsertPair
                // Insert first; on a constraint failure fall back to an update.
                try {
                    (messageBus.inserter as EntityInsertAdapter<OutboxEntry>).insert(connection, entry)
                } catch (e: SQLException) {
                    // Only SQLException is caught; checkConflict sees it before the update is
                    // tried, and any other exception type propagates from the insert.
                    MessageBus.checkConflict(e)
                    (messageBus.updater as ApkInstaller).update(connection, entry)
                }
                return Unit
            }

            6 -> {
                val rect = first as Path
                val offset = second as Brush
                val scope = p1 as ContentDrawScope
                // drawContent runs before drawPath, so the path is painted over the node's own
                // content; reversing the order would paint the content over the path.
                scope.drawContent()
                scope.drawPath(rect, offset)
                return Unit
            }

            7 -> {
                val bounds = first as GenericOutline
                val offset = second as Brush
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                // Same as kind 6, except that the path comes from the outline.
                scope.drawPath(bounds.path, offset)
                return Unit
            }

            8 -> {
                val errorHandler = first as ErrorHandler
                val failure = second as Throwable
                // Forwards the captured failure to the handler; p1 is ignored.
                errorHandler.report(failure)
                return Unit
            }

            9 -> {
                val registry = first as Registry
                val listener = second as Listener
                // Removes the captured listener from the registry's target.
                registry.target.remove(listener)
                return Unit
            }

            10 -> {
                val scrollNode = first as ScrollNode
                val draggable = second as Draggable
                val velocityVector = (p1 as Velocity).packed
                // When reverse is true, the packed velocity's sign is flipped. A vertical drag
                // then reads the low 32 bits and any other orientation the high 32 bits, and those
                // bits are read back as a Float.
                val computedVelocity = PackedVelocity.times(if (draggable.reverse) -1.0f else 1.0f, velocityVector)
                val velocity = Float.fromBits(
                    (if (draggable.orientation == Orientation.Vertical) computedVelocity and 0xFFFFFFFFL else computedVelocity shr 32).toInt()
                )
                val scrollState = scrollNode.state
                val layout = scrollState.layout
                // The single-axis velocity becomes a clamped target. The offset jumps to that
                // target, and the stored velocity is then reset to 0.
                val target = scrollState.clampTarget(velocity)
                val layoutState = layout.state
                layoutState.offset.setValue(target)
                layoutState.velocity.setValue(0.0f)
                return Unit
            }

            11 -> {
                val dragNode = first as DragNode
                val configuration = second as DragConfig
                val velocityVector = (p1 as Velocity).packed
                // The first dispatch argument is always 1. The second is a copy of the packed
                // velocity built with 0.0f and a selector of 1 for horizontal or 2 for any other
                // orientation.
                dragNode.dispatch(
                    1,
                    if (configuration.orientation == Orientation.Horizontal)
                        PackedVelocity.copy(velocityVector, 0.0f, 1)
                    else
                        PackedVelocity.copy(velocityVector, 0.0f, 2)
                )
                return Unit
            }

            12 -> {
                val animationState = first as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val onValueChanged = second as (Any?) -> Any?
                val oldValue = animationState.value
                animationState.value = 0.0f
                onValueChanged.invoke(oldValue)
                return Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val onNoteClick = first as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val selectedIds = second as MutableState<Set<String>>
                val id = p1 as String

                // While a selection exists, clicks toggle membership instead of opening the note.
                if (selectedIds.value.isNotEmpty()) {
                    // A new set replaces the old one instead of being mutated, so the state sees a
                    // changed value. Example: with the selection {"a"}, clicking "a" leaves an
                    // empty set, and the next click opens the note.
                    selectedIds.value = if (selectedIds.value.contains(id)) selectedIds.value - id else selectedIds.value + id
                } else {
                    onNoteClick.invoke(id)
                }
                return Unit
            }

            14 -> {
                val from = first as Instant?
                val to = second as Instant?
                val note = p1 as Note
                val created = parseInstant(note.createdAt)
                // The start bound is inclusive and the end bound exclusive. A null bound leaves
                // that side open, and a createdAt that does not parse never matches. Example: with
                // from 10:00 and to 11:00, a note created at 10:00 passes and one created at 11:00
                // does not.
                return created != null && (from == null || !created.isBefore(from)) && (to == null || created.isBefore(to))
            }

            15 -> {
                // This local kind is the filter name taken from first, and it shadows the property
                // that selected this branch.
                val kind = first as String
                val currentUserId = second as Long?
                val note = p1 as Note

                val isChecklist = note.isChecklist
                // Under "shared", a note whose only collaborator has userId 5 counts as shared
                // when the current user is 7. It does not count when the current user is 5 or
                // null.
                val collaborators = note.collaborators

                // Unknown kinds match every note.
                return when (kind) {
                    "shared" -> collaborators.size > 1 ||
                        (currentUserId != null && collaborators.any { it.userId != currentUserId })
                    "reminder" -> note.reminder != null
                    "link" -> note.links.isNotEmpty()
                    "text" -> !isChecklist
                    "image" -> note.attachments.any { it.type == "image" }
                    "checklist" -> isChecklist
                    else -> true
                }
            }

            16 -> {
                val pattern = first as Pattern
                val paint = second as Paint
                val scope = p1 as DrawContext

                // The packed result holds two 32-bit ints: the high half is passed first and the
                // low half second.
                val position = pattern.measure(scope).packed

                // flag picks a relative draw or a layered draw, and the layered draw's trailing
                // arguments are fixed at null and 12.
                if (pattern.flag) {
                    DrawContext.drawRelative(scope, paint, (position shr 32).toInt(), (position and 0xFFFFFFFFL).toInt())
                } else {
                    DrawContext.drawWithLayer(scope, paint, (position shr 32).toInt(), (position and 0xFFFFFFFFL).toInt(), null, 12)
                }
                return Unit
            }

            17 -> {
                val lineSpec = first as LineSpec
                val paint = second as Paint
                val scope = p1 as DrawContext
                // Both calls convert start and end with toPx; reverse picks drawDirect, and
                // otherwise draw is called with a trailing 0.0f.
                if (lineSpec.reverse) {
                    DrawContext.drawDirect(scope, paint, scope.toPx(lineSpec.start), scope.toPx(lineSpec.end))
                } else {
                    scope.draw(paint, scope.toPx(lineSpec.start), scope.toPx(lineSpec.end), 0.0f)
                }
                return Unit
            }

            else -> {
                // Every kind not matched above lands here, so an unlisted kind fails at these
                // casts unless it carries a ViewAttach and a View.
                val viewAttach = first as ViewAttach
                val view = second as View
                val listener = viewAttach.listener
                // Only the first attachment registers the listener on the view.
                if (viewAttach.attachCount == 0) {
                    val tagField: Field = ViewSupport.attachField
                    // The insets listener is installed before insets are requested, so the
                    // dispatch that requestApplyInsets triggers reaches it.
                    InsetsSupport.setInsetsListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewSupport.setAnimationCallback(view, listener)
                }
                // The count grows on every call, so later calls with the same ViewAttach skip
                // registration and only return a new command.
                viewAttach.attachCount++

                return SessionCommand(11, viewAttach, view)
            }
        }
    }
}
