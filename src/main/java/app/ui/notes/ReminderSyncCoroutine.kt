package app.ui.notes

import lang.ResultKt
import kotlinx.coroutines.cancel

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mode 0 saves the note if needed, patches its reminder and refreshes the repository.
 * Mode 1 reacts to a lifecycle event: it cancels the scope or re-checks the widget.
 */
class ReminderSyncCoroutine : coroutines.KotlinSuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Resume point for k(). It is set before each suspending call so that a resumed run skips the
     * steps already done.
     */
    @JvmField var label: Int = 0
    @JvmField val mode: Int
    @JvmField var app: Any? = null
    @JvmField val title: Any?
    @JvmField val reminder: Any?
    @JvmField val noteState: Any?
    @JvmField val payload: Any?
    @JvmField val flagState: Any?
    @JvmField val stateA: Any?
    @JvmField val stateB: Any?
    @JvmField val stateC: Any?
    @JvmField val stateD: Any?

    constructor(
        app: TackApp,
        title: String,
        reminder: ReminderChoice?,
        noteState: MutableState<Any?>,
        payload: Map<*, *>,
        flagState: MutableState<Any?>,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        stateD: MutableState<Any?>,
        completion: kotlin.coroutines.Continuation<Any?>?
    ) : super(2, completion) {
        this.mode = 0
        this.app = app
        this.title = title
        this.reminder = reminder
        this.noteState = noteState
        this.payload = payload
        this.flagState = flagState
        this.stateA = stateA
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
    }

    constructor(
        widget: widget.WidgetSession,
        count: compose.IntState,
        lastCount: kotlin.jvm.internal.Ref.IntRef,
        updated: MutableStateFlow<Any?>,
        context: Context,
        glanceIds: widget.GlanceIdSource,
        target: widget.SessionTimeouts,
        targetArg: widget.TimerValue,
        scope: kotlinx.coroutines.CoroutineScope,
        completion: kotlin.coroutines.Continuation<Any?>?
    ) : super(2, completion) {
        // Mode 1 reuses the mode 0 slots with other meanings: title is the widget, reminder is the
        // count, noteState is the last count, flagState is the updated flag, stateA is the
        // context, stateB holds the glance ids, stateC and stateD are the target and its argument,
        // and payload is the scope.
        this.mode = 1
        this.title = widget
        this.reminder = count
        this.noteState = lastCount
        this.flagState = updated
        this.stateA = context
        this.stateB = glanceIds
        this.stateC = target
        this.stateD = targetArg
        this.payload = scope
    }

    /**
     * Every invocation gets a fresh instance. Mode 1 stores the incoming event in `app`, while
     * mode 0 ignores `value`.
     */
    override fun i(completion: kotlin.coroutines.Continuation<Any?>, value: Any?): kotlin.coroutines.Continuation<Any?> {
        when (mode) {
            0 -> return ReminderSyncCoroutine(
                app as TackApp, title as String, reminder as ReminderChoice?,
                noteState as MutableState<Any?>, payload as Map<*, *>, flagState as MutableState<Any?>,
                stateA as MutableState<Any?>, stateB as MutableState<Any?>, stateC as MutableState<Any?>,
                stateD as MutableState<Any?>, completion
            )
            else -> {
                val created = ReminderSyncCoroutine(
                    title as widget.WidgetSession, reminder as compose.IntState, noteState as kotlin.jvm.internal.Ref.IntRef,
                    flagState as MutableStateFlow<Any?>, stateA as Context, stateB as widget.GlanceIdSource, stateC as widget.SessionTimeouts,
                    stateD as widget.TimerValue, payload as kotlinx.coroutines.CoroutineScope, completion
                )
                created.app = value
                return created
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as kotlinx.coroutines.CoroutineScope
                return (i(p2 as kotlin.coroutines.Continuation<Any?>, scope) as ReminderSyncCoroutine).k(Unit)
            }
            else -> {
                val event = p1 as Lifecycle.Event
                return (i(p2 as kotlin.coroutines.Continuation<Any?>, event) as ReminderSyncCoroutine).k(Unit)
            }
        }
    }

    override fun k(o: Any?): Any? {
        when (mode) {
            0 -> {
                val noteId = title as String
                val tackApp = app as TackApp
                val saveState = noteState as MutableState<Any?>
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val reminderPatched: Boolean
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // Label 1 is set before saving. Resuming from a suspended save therefore
                        // goes straight to the patch step without saving again.
                        if (!NoteEditor.isSaved(saveState)) {
                            label = 1
                            if (NoteEditor.saveChanges(
                                    payload as Map<*, *>, tackApp, noteId, noteState as MutableState<Any?>,
                                    flagState as MutableState<Any?>, stateA as MutableState<Any?>, stateB as MutableState<Any?>,
                                    stateC as MutableState<Any?>, stateD as MutableState<Any?>, true, this
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                        reminderPatched = false
                    }
                    1 -> {
                        ResultKt.throwOnFailure(o)
                        reminderPatched = false
                    }
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        reminderPatched = true
                    }
                    3 -> {
                        ResultKt.throwOnFailure(o)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                if (!reminderPatched) {
                    // The reminder can only be sent once the note exists.
                    if (!NoteEditor.isSaved(saveState)) {
                        return Unit
                    }
                    val repository = tackApp.noteRepository()
                    val draft = reminder as ReminderChoice?
                    val reminderJson: JsonElement = if (draft != null) {
                        ReminderDialogs.toJson(draft)
                    } else {
                        JsonNull
                    }
                    val body = kotlin.collections.mapOf(Pair("reminder", reminderJson))
                    label = 2
                    if (repository.patchNote(noteId, body, this) === suspended) {
                        return suspended
                    }
                }

                // The refresh runs whether the patch finished at once or after resuming from label
                // 2.
                val repository = tackApp.noteRepository()
                label = 3
                if (repository.refresh(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val lastCount = noteState as kotlin.jvm.internal.Ref.IntRef
                val count = reminder as compose.IntState
                val updated = flagState as MutableStateFlow<Any?>
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val unit = Unit
                val result: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        val ordinal = (app as Lifecycle.Event).ordinal
                        // Only ordinals 0 and 4 lead to any work. Every other event returns at
                        // once.
                        if (ordinal == 0) {
                            (payload as kotlinx.coroutines.CoroutineScope).cancel(null)
                            return unit
                        }
                        if (ordinal != 4) {
                            return unit
                        }
                        // The widget check is skipped when the count has not grown past the last
                        // recorded value and the flag is already set. The current count is still
                        // recorded.
                        if (count.intValue <= lastCount.element && updated.value as Boolean) {
                            lastCount.element = count.intValue
                            return unit
                        }
                        val widget = title as widget.WidgetSession
                        val context = stateA as Context
                        val glanceId = (stateB as widget.GlanceIdSource).get() as androidx.glance.GlanceId
                        label = 1
                        result = widget.b(context, glanceId, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(o)
                        result = o
                    }
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        (stateC as widget.SessionTimeouts).b((stateD as widget.TimerValue).value)
                        lastCount.element = count.intValue
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val changed = result as Boolean
                // The target runs only for the first reported change while `updated` is false.
                // lastCount is updated on every path that reaches the end.
                if (!(updated.value as Boolean) && changed) {
                    label = 2
                    updated.emit(java.lang.Boolean.TRUE, this)
                    if (unit === suspended) {
                        return suspended
                    }
                    (stateC as widget.SessionTimeouts).b((stateD as widget.TimerValue).value)
                }
                lastCount.element = count.intValue
                return unit
            }
        }
    }
}
