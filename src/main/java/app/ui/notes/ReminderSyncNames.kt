// The names ReminderSyncCoroutine's mode 1 (a Glance session worker's lifecycle check, a library internal merged in,
// which nothing here starts) calls on the session, its flag and its timer.
package app.ui.notes

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Whether the session's widget changed (the session's own check; no session here runs it). */
fun widget.WidgetSession.hasWidgetChanged(context: Context, id: androidx.glance.GlanceId, continuation: Continuation<Any?>): Any? =
    throw UnsupportedOperationException("widget session check")

/** Emits [value], with the caller's continuation. */
fun kotlinx.coroutines.flow.MutableStateFlow<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

/** Runs the timer's action for [value]. */
fun widget.SessionTimeouts.runTimer(value: Any?): Unit = throw UnsupportedOperationException("session timer")
