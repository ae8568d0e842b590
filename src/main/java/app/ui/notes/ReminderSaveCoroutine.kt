package app.ui.notes

import lang.ResultKt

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
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val payload: Map<*, *>,
    @JvmField val titleFlow: MutableState<Any?>,
    @JvmField val bodyFlow: MutableState<Any?>,
    @JvmField val remindFlow: MutableState<Any?>,
    @JvmField val stateA: MutableState<Any?>,
    @JvmField val stateB: MutableState<Any?>,
    @JvmField val stateC: ArrayDeque<*>,
    @JvmField val stateD: ArrayDeque<*>,
    @JvmField val stateE: kotlinx.coroutines.CoroutineScope,
    @JvmField val stateF: MutableState<Any?>,
    @JvmField val stateG: MutableState<Any?>,
    @JvmField val stateH: MutableState<Any?>,
    @JvmField val fieldState: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?
) : coroutines.KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Keeps the reminder across the patch suspension, so that label 2 can read it back.
     */
    @JvmField var result: QuickReminder? = null

    @JvmField var label: Int = 0

    override fun i(completion: kotlin.coroutines.Continuation<Any?>, value: Any?): kotlin.coroutines.Continuation<Any?> {
        return ReminderSaveCoroutine(
            reminder, app, noteId, titleState, payload, titleFlow, bodyFlow, remindFlow,
            stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, fieldState, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kotlinx.coroutines.CoroutineScope
        return (i(p2 as kotlin.coroutines.Continuation<Any?>, scope) as ReminderSaveCoroutine).k(Unit)
    }

    override fun k(o: Any?): Any? {
        val edit = reminder
        val body = edit.third
        val title = edit.second
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        val afterPatch = when (label) {
            0 -> {
                ResultKt.throwOnFailure(o)
                // Label 1 is set first, so that resuming after the save skips it and continues to
                // the field edits.
                if (!NoteEditor.isSaved(titleState)) {
                    label = 1
                    if (NoteEditor.saveChanges(
                            payload, app, noteId, titleState, titleFlow, bodyFlow,
                            remindFlow, stateA, stateB, true, this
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
        // After resuming from patchNote, the edits and the patch are skipped and only the sync and
        // snackbar run.
        if (afterPatch) {
            saved = result as QuickReminder
        } else {
            NoteEditor.resetHistory(stateC, stateD, stateE, stateF, stateG, titleFlow, bodyFlow, remindFlow, stateA, stateH)

            // Push title and body edits that differ from the current state.
            if (title != titleFlow.value as String?) {
                // The new value is stored in the state before it is read back for JSON, so the
                // patch carries the edited title.
                titleFlow.value = title as String?
                val value = JsonPrimitive(titleFlow.value as String?)
                NoteEditor.patchField(
                    payload, app, fieldState, noteId, titleState, titleFlow, bodyFlow,
                    remindFlow, stateA, stateB, "title", value, true
                )
            }

            if (body != bodyFlow.value as String?) {
                bodyFlow.value = body as String?
                val value = JsonPrimitive(bodyFlow.value as String?)
                NoteEditor.patchField(
                    payload, app, fieldState, noteId, titleState, titleFlow, bodyFlow,
                    remindFlow, stateA, stateB, "body", value, true
                )
            }

            saved = edit.first as QuickReminder
            val repository = app.repository()
            // The offset date-time string does not carry the ZoneId, so the zone is sent
            // separately as "timezone".
            val remindAt = JsonPrimitive(saved.remindAt.toOffsetDateTime().toString())
            val remindAtEntry = Pair("remind_at", remindAt)
            val zone: ZoneId = saved.remindAt.zone
            val timezone = JsonPrimitive(zone.id)
            val timezoneEntry = Pair("timezone", timezone)
            val recurrence = saved.recurrence
            // A null recurrence sends JsonNull instead of being left out.
            val recurrenceJson: JsonElement = recurrence?.let { JsonPrimitive(it) } ?: JsonNull
            val fields = kotlin.collections.mapOf(remindAtEntry, timezoneEntry, Pair("recurrence", recurrenceJson))
            val reminderJson = JsonObject(fields as Map<String, JsonElement>)
            val patch = kotlin.collections.mapOf(Pair("reminder", reminderJson))
            // Stored before the label changes and the patch is sent, so that a resumed run has the
            // reminder to report.
            result = saved
            label = 2
            if (repository.patchNote(noteId, patch, this) === suspended) {
                return suspended
            }
        }

        // Runs on both the direct path and the resumed path.
        app.repository().requestSync()
        app.snackbar.show("Reminder set for " + ReminderText.describe(saved), null, null)
        return Unit
    }
}
