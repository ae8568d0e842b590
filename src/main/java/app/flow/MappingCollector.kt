/*
 * Reshapes each value from an upstream flow before handing it to the downstream collector; the
 * kind chosen at construction fixes which transformation applies. Kind 0 unwraps store states,
 * kind 1 builds a reminder schedule from remote notes, kind 2 joins up to twelve keys into a
 * string, kind 4 maps one nullable entity, and kind 9 turns a list into a set. The remaining kinds
 * map lists of NoteEntity to notes through NoteMapper. Each emit either forwards exactly one value
 * or throws, so the upstream's count and order of emissions are kept.
 */
package app.flow

import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.Reminder
import app.repository.NoteMapper
import app.share.NoteKeyMapper
import notesdb.NoteEntity
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

/**
 * Transforms each upstream value in the way selected by [kind] and forwards the result to [downstream].
 */
class MappingCollector : FlowCollector<Any?> {
    val kind: Int
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, kind: Int) {
        this.kind = kind
        this.downstream = downstream
    }

    /** [emit], under the name the resume states call it. */
    suspend fun map(value: Any?) = emit(value)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Unwraps a store state: failures are rethrown, data is forwarded
                val state = value as StoreState
                if (state is StoreFailure) {
                    throw state.error
                }
                if (state is DataSnapshot) {
                    downstream.emit(state.value)
                } else if (state is ClosedState || state is PendingState) {
                    // Closed or pending states are treated as impossible at this point and end the
                    // collection with an exception.
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                // Note id -> reminder time in epoch millis, for enabled reminders only
                downstream.emit(
                    (value as List<Note>)
                        .mapNotNull { note ->
                            val reminder: Reminder? = note.reminder
                            // A note is dropped when it has no reminder, when its reminder is
                            // disabled, or when deletedAt is set.
                            val epochMilli = if (reminder == null || !reminder.enabled || note.deletedAt != null) {
                                null
                            } else {
                                // nextTriggerAt is preferred over triggerAt. A parse failure is
                                // caught here, so a malformed timestamp drops only that note
                                // instead of failing the flow.
                                runCatching {
                                    OffsetDateTime.parse(reminder.nextTriggerAt ?: reminder.triggerAt)
                                        .toInstant()
                                        .toEpochMilli()
                                }
                                    .getOrNull()
                            }
                            // The pairs become a map, so if two notes share an id, the later one
                            // wins.
                            epochMilli?.let { note.id to it }
                        }
                        .toMap()
                )
            }

            2 -> {
                // Only the first 12 items are keyed and joined with the default ", " separator. A
                // list of 20 gives 12 keys, and an empty list gives an empty string.
                downstream.emit(
                    (value as List<Any>)
                        .take(12)
                        .joinToString { "${NoteKeyMapper.map(it)}" }
                )
            }

            3 -> {
                // Any element that is not a NoteEntity throws ClassCastException and ends the
                // collection.
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }

            4 -> {
                // A null entity is forwarded as null rather than skipped, so downstream still
                // receives one value for each upstream emission.
                val entity = value as NoteEntity?
                downstream.emit(
                    if (entity != null) NoteMapper.toNote(entity) else null
                )
            }

            5 -> {
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }

            6 -> {
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }

            7 -> {
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }

            8 -> {
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }

            9 -> {
                // Duplicates are removed and first-seen order is kept.
                downstream.emit((value as List<Any>).toSet())
            }

            else -> {
                downstream.emit((value as List<Any>).map { NoteMapper.toNote(it as NoteEntity) })
            }
        }
    }
}
