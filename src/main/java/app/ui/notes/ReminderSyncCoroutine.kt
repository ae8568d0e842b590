/*
 * Holds two unrelated coroutine bodies in one class, and the constructor used fixes which one runs
 * through mode. In mode 0 it saves the note if it is unsaved, then patches its reminder field with
 * the chosen reminder or JSON null, then refreshes the repository. It stops early when the note is
 * still unsaved after the save. In mode 1 it handles a lifecycle event passed in through i: it may
 * cancel a scope, or check whether the widget changed, emitting true into updated and running a
 * timer when a change is first seen, then recording the latest count. Both modes share label as
 * the resume point and reuse the same untyped slots.
 */
package app.ui.notes

import lang.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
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
     * Resume point for whichever mode runs: mode 0 uses 0 to 3 and mode 1 uses 0 to 2. Other
     * values make k throw.
     */
    @JvmField var label: Int = 0
    /**
     * Set once by a constructor to 0 or 1. i, invoke and k all branch on it, and any non-zero
     * value takes the mode 1 path.
     */
    @JvmField val mode: Int
    /**
     * A var because mode 1 stores the lifecycle event here from i. In mode 0 it holds the TackApp.
     */
    @JvmField var app: Any? = null
    @JvmField val noteId: Any?
    @JvmField val reminder: Any?
    @JvmField val createdState: Any?
    @JvmField val edits: Any?
    @JvmField val titleState: Any?
    @JvmField val bodyState: Any?
    @JvmField val itemsState: Any?
    @JvmField val isListState: Any?
    @JvmField val colorState: Any?

    constructor(
        app: TackApp,
        noteId: String,
        reminder: ReminderChoice?,
        createdState: MutableState<Any?>,
        edits: Map<*, *>,
        titleState: MutableState<Any?>,
        bodyState: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        isListState: MutableState<Any?>,
        colorState: MutableState<Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Mode 0 stores its arguments under the slot names they match. i later casts them back to
        // these exact types.
        this.mode = 0
        this.app = app
        this.noteId = noteId
        this.reminder = reminder
        this.createdState = createdState
        this.edits = edits
        this.titleState = titleState
        this.bodyState = bodyState
        this.itemsState = itemsState
        this.isListState = isListState
        this.colorState = colorState
    }

    /**
     * app is left null here. i fills it with the lifecycle event before k runs, and mode 1 of k
     * reads the event only from app.
     */
    constructor(
        widget: widget.WidgetSession,
        count: compose.IntState,
        lastCount: Ref.IntRef,
        updated: MutableStateFlow<Any?>,
        context: Context,
        glanceIds: widget.GlanceIdSource,
        target: widget.SessionTimeouts,
        targetArg: widget.TimerValue,
        scope: CoroutineScope,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Mode 1 reuses the mode 0 slots with other meanings: noteId is the widget, reminder is the
        // count, createdState is the last count, titleState is the updated flag, bodyState is the
        // context, itemsState holds the glance ids, isListState and colorState are the target and its argument,
        // and edits is the scope.
        this.mode = 1
        this.noteId = widget
        this.reminder = count
        this.createdState = lastCount
        this.titleState = updated
        this.bodyState = context
        this.itemsState = glanceIds
        this.isListState = target
        this.colorState = targetArg
        this.edits = scope
    }

    /**
     * Mode 0 drops value because the scope it gets is not used. Mode 1 rebuilds an instance from
     * the slots and keeps value, the lifecycle event, in app.
     */
    override fun i(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (mode) {
            0 -> return ReminderSyncCoroutine(
                app as TackApp, noteId as String, reminder as ReminderChoice?,
                createdState as MutableState<Any?>, edits as Map<*, *>, titleState as MutableState<Any?>,
                bodyState as MutableState<Any?>, itemsState as MutableState<Any?>, isListState as MutableState<Any?>,
                colorState as MutableState<Any?>, completion
            )
            else -> {
                val created = ReminderSyncCoroutine(
                    noteId as widget.WidgetSession, reminder as compose.IntState, createdState as Ref.IntRef,
                    titleState as MutableStateFlow<Any?>, bodyState as Context, itemsState as widget.GlanceIdSource, isListState as widget.SessionTimeouts,
                    colorState as widget.TimerValue, edits as CoroutineScope, completion
                )
                created.app = value
                return created
            }
        }
    }

    /**
     * p2 is the continuation in both modes. p1 is the scope in mode 0 and a Lifecycle.Event in
     * mode 1, and it is handed to i as the value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as CoroutineScope
                return (i(p2 as Continuation<Any?>, scope) as ReminderSyncCoroutine).k(Unit)
            }
            else -> {
                val event = p1 as Lifecycle.Event
                return (i(p2 as Continuation<Any?>, event) as ReminderSyncCoroutine).k(Unit)
            }
        }
    }

    override fun k(o: Any?): Any? {
        when (mode) {
            0 -> {
                val id = noteId as String
                val tackApp = app as TackApp
                val saveState = createdState as MutableState<Any?>
                val suspended = COROUTINE_SUSPENDED
                val reminderPatched: Boolean
                // Branch 0 starts the work. Branches 1, 2 and 3 resume after saveChanges,
                // patchNote and refresh, and branch 3 only ends the coroutine.
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        if (!NoteEditor.isSaved(saveState)) {
                            // label 1 is set before the call so a suspended save resumes in branch
                            // 1, and a save that does not suspend falls straight through.
                            label = 1
                            if (NoteEditor.saveChanges(
                                    edits as Map<*, *>, tackApp, id, createdState as MutableState<Any?>,
                                    titleState as MutableState<Any?>, bodyState as MutableState<Any?>, itemsState as MutableState<Any?>,
                                    isListState as MutableState<Any?>, colorState as MutableState<Any?>, true, this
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

                // Skipped when resuming after patchNote, so the reminder is not patched a second
                // time.
                if (!reminderPatched) {
                    // The reminder can only be sent once the note exists.
                    if (!NoteEditor.isSaved(saveState)) {
                        return Unit
                    }
                    val repository = tackApp.noteRepository()
                    // A null choice sends JsonNull under the reminder key. Otherwise
                    // ReminderDialogs.toJson builds the value.
                    val draft = reminder as ReminderChoice?
                    val reminderJson: JsonElement = if (draft != null) {
                        ReminderDialogs.toJson(draft)
                    } else {
                        JsonNull
                    }
                    val body = mapOf(Pair("reminder", reminderJson))
                    // label is set before the call so a suspended patchNote resumes in branch 2
                    // and goes on to refresh.
                    label = 2
                    if (repository.patchNote(id, body, this) === suspended) {
                        return suspended
                    }
                }

                val repository = tackApp.noteRepository()
                // Refresh runs after a fresh patch and after resuming from one. Once refresh
                // resumes, branch 3 returns at once.
                label = 3
                if (repository.refresh(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val lastCount = createdState as Ref.IntRef
                val count = reminder as compose.IntState
                val updated = titleState as MutableStateFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                val unit = Unit
                val result: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(o)
                        // The event comes from app, where i stored it. Ordinal 0 cancels the scope
                        // captured in edits and ends. Every ordinal other than 0 and 4 ends with
                        // no work.
                        val ordinal = (app as Lifecycle.Event).ordinal
                        if (ordinal == 0) {
                            (edits as CoroutineScope).cancel(null)
                            return unit
                        }
                        if (ordinal != 4) {
                            return unit
                        }
                        // The widget check is skipped only when count has not grown past lastCount
                        // and updated is already true. For example, lastCount 3, count 3 and
                        // updated true records 3 and returns, while count 4 goes on to the check.
                        if (count.intValue <= lastCount.element && updated.value as Boolean) {
                            lastCount.element = count.intValue
                            return unit
                        }
                        val widget = noteId as widget.WidgetSession
                        val context = bodyState as Context
                        // The glance id is fetched from its source at each check rather than being
                        // captured.
                        val glanceId = (itemsState as widget.GlanceIdSource).get() as androidx.glance.GlanceId
                        // label 1 is set before the call so a suspended check resumes in branch 1
                        // with its Boolean result in o.
                        label = 1
                        result = widget.hasWidgetChanged(context, glanceId, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(o)
                        result = o
                    }
                    // Resuming after the emit: the timer start and count update that follow the
                    // emit on the direct path run here instead.
                    2 -> {
                        ResultKt.throwOnFailure(o)
                        (isListState as widget.SessionTimeouts).runTimer((colorState as widget.TimerValue).value)
                        lastCount.element = count.intValue
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A detected change emits true and starts the timer only while updated is still
                // false. Once updated is true, later changes only update lastCount.
                val changed = result as Boolean
                if (!(updated.value as Boolean) && changed) {
                    label = 2
                    updated.emit(java.lang.Boolean.TRUE, this)
                    if (unit === suspended) {
                        return suspended
                    }
                    (isListState as widget.SessionTimeouts).runTimer((colorState as widget.TimerValue).value)
                }
                // lastCount takes the current count on every path that gets this far, including
                // when nothing changed.
                lastCount.element = count.intValue
                return unit
            }
        }
    }
}
