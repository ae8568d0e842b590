/*
 * Runs a resumable state machine that saves the note first when it is not yet saved, then puts the
 * chosen title and body into the editor state, patches the note with the reminder's time, zone and
 * recurrence, and ends by requesting a sync and showing a confirmation. invoke builds a fresh
 * instance through i and starts it with k(Unit). Each suspending call stores its resume point in
 * label first. The result field carries the reminder across the patchNote suspension so the
 * confirmation can still be built after resuming.
 */
package app.ui.notes

import lang.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp

import java.time.ZoneId

import app.reminder.QuickReminder
import reminders.ReminderText
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Saves the note if needed, applies the edited title and body, then sends the reminder
 * and reports it.
 */
class ReminderSaveCoroutine(
    @JvmField val reminder: Triple<*, *, *>,
    @JvmField val app: TackApp,
    @JvmField val noteId: String,
    @JvmField val createdState: MutableState<Any?>,
    @JvmField val edits: Map<*, *>,
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val bodyState: MutableState<Any?>,
    @JvmField val itemsState: MutableState<Any?>,
    @JvmField val isListState: MutableState<Any?>,
    @JvmField val colorState: MutableState<Any?>,
    @JvmField val undoStack: ArrayDeque<*>,
    @JvmField val redoStack: ArrayDeque<*>,
    @JvmField val editorScope: CoroutineScope,
    @JvmField val draftState: MutableState<Any?>,
    @JvmField val countsState: MutableState<Any?>,
    @JvmField val lastState: MutableState<Any?>,
    @JvmField val saveJob: MutableState<Any?>,
    completion: Continuation<Any?>?
) : coroutines.KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the reminder taken from reminder.first while patchNote is suspended. Branch 2 of k
     * reads it back from here because locals do not survive a suspension.
     */
    @JvmField var result: QuickReminder? = null

    /**
     * Resume point: 0 before starting, 1 while waiting on saveChanges, 2 while waiting on
     * patchNote. Any other value makes k throw.
     */
    @JvmField var label: Int = 0

    /**
     * Builds a new instance with the same captured values, bound to the given completion. value is
     * ignored because every input is already captured.
     */
    override fun i(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return ReminderSaveCoroutine(
            reminder, app, noteId, createdState, edits, titleState, bodyState, itemsState,
            isListState, colorState, undoStack, redoStack, editorScope, draftState, countsState, lastState, saveJob, completion
        )
    }

    /**
     * p1 is the launching scope and p2 the continuation. A new instance is made through i, so
     * label starts at 0, and k(Unit) runs it up to its first suspension or to the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (i(p2 as Continuation<Any?>, scope) as ReminderSaveCoroutine).k(Unit)
    }

    /**
     * Each call resumes at label, and o is the outcome of the call it waited on; throwOnFailure
     * rethrows if that call failed. afterPatch is true only when resuming after patchNote, which
     * skips straight to sync and the confirmation.
     */
    override fun k(o: Any?): Any? {
        // The Triple holds the reminder in first, the new title in second and the new body in
        // third.
        val edit = reminder
        val body = edit.third
        val title = edit.second
        val suspended = COROUTINE_SUSPENDED

        val afterPatch = when (label) {
            0 -> {
                ResultKt.throwOnFailure(o)
                // label is set to 1 before saveChanges, so a suspended save resumes in branch 1.
                // If the save returns without suspending, execution falls through with afterPatch
                // false and carries on at once.
                if (!NoteEditor.isSaved(createdState)) {
                    label = 1
                    if (NoteEditor.saveChanges(
                            edits, app, noteId, createdState, titleState, bodyState,
                            itemsState, isListState, colorState, true, this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                false
            }
            1 -> {
                ResultKt.throwOnFailure(o)
                false
            }
            2 -> {
                ResultKt.throwOnFailure(o)
                true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val saved: QuickReminder
        if (afterPatch) {
            saved = result as QuickReminder
        } else {
            NoteEditor.resetHistory(undoStack, redoStack, editorScope, draftState, countsState, titleState, bodyState, itemsState, isListState, lastState)

            // Push title and body edits that differ from the current state.
            if (title != titleState.value as String?) {
                // The state is written first and the patch value is then read back from it, so the
                // sent value matches what the editor holds. A null title is sent as a JSON null.
                titleState.value = title as String?
                val value = JsonPrimitive(titleState.value as String?)
                NoteEditor.patchField(
                    edits, app, saveJob, noteId, createdState, titleState, bodyState,
                    itemsState, isListState, colorState, "title", value, true
                )
            }

            if (body != bodyState.value as String?) {
                // Same pattern as the title: a body equal to the current state sends no patch.
                bodyState.value = body as String?
                val value = JsonPrimitive(bodyState.value as String?)
                NoteEditor.patchField(
                    edits, app, saveJob, noteId, createdState, titleState, bodyState,
                    itemsState, isListState, colorState, "body", value, true
                )
            }

            saved = edit.first as QuickReminder
            val repository = app.noteRepository()
            // remind_at carries the offset form of the zoned time, and timezone carries the zone
            // id, so both the instant and the named zone are sent.
            val remindAt = JsonPrimitive(saved.remindAt.toOffsetDateTime().toString())
            val remindAtEntry = Pair("remind_at", remindAt)
            val zone: ZoneId = saved.remindAt.zone
            val timezone = JsonPrimitive(zone.id)
            val timezoneEntry = Pair("timezone", timezone)
            val recurrence = saved.recurrence
            // A null recurrence sends JsonNull instead of being left out.
            val recurrenceJson: JsonElement = recurrence?.let { JsonPrimitive(it) } ?: JsonNull
            val fields = mapOf(remindAtEntry, timezoneEntry, Pair("recurrence", recurrenceJson))
            val reminderJson = JsonObject(fields)
            val patch = mapOf(Pair("reminder", reminderJson))
            // result and label are stored before patchNote because a suspension returns from k and
            // the next call restarts in branch 2, which needs the reminder back.
            result = saved
            label = 2
            if (repository.patchNote(noteId, patch, this) === suspended) {
                return suspended
            }
        }

        // Reached either straight after a patchNote that did not suspend, or on resume in branch
        // 2. ReminderText.describe turns the reminder into the confirmation text.
        app.noteRepository().requestSync()
        app.registry.show("Reminder set for " + ReminderText.describe(saved), null, null)
        return Unit
    }
}
