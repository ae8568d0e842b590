package com.velvedor.app.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import app.flow.FlowRunner
import app.reminder.ReminderAlarms
import app.reminder.ReminderSupport
import app.ui.notes.RecurrenceReminderAction
import com.velvedor.app.R
import com.velvedor.app.TackApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notesdb.DatabaseAction
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Receives the reminder alarms (app/reminder/ReminderAlarms) and shows the note's notification, with two snooze
 * actions (ReminderSupport.computeReminderTime's options); a repeating reminder is set again for its next time.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val snooze = intent.action == SNOOZE
        if (intent.action != "com.velvedor.app.REMINDER" && !snooze) return
        val noteId = intent.getStringExtra("note") ?: return
        val app = context.applicationContext as TackApp
        val pending = goAsync()
        app.appScope.launch {
            try {
                if (snooze) {
                    // The note's reminder moves to the option's time, here (so its alarm is set again) and on the server.
                    val at = ReminderSupport.computeReminderTime(intent.getStringExtra("option") ?: "")
                    app.database.setReminder(noteId, at)
                    app.database.snooze(noteId, at.toString())
                    context.getSystemService(NotificationManager::class.java)!!.cancel(noteId.hashCode())
                    return@launch
                }
                // A note gone from the store (deleted, or signed out) shows nothing.
                val note = app.database.observeNote(noteId).first() ?: return@launch
                val open = PendingIntent.getActivity(
                    context,
                    noteId.hashCode(),
                    Intent().setClassName(context, "com.velvedor.app.MainActivity").putExtra("open_note", noteId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                val text = if (note.isChecklist) note.items.joinToString("\n") { DatabaseAction(26)(it) as String } else note.body
                val builder = NotificationCompat.Builder(context, "reminders")
                    .setSmallIcon(R.drawable.ic_widget_note)
                    .setContentTitle(note.title.ifBlank { "Reminder" })
                    .setContentText(text)
                    .setContentIntent(open)
                    .setAutoCancel(true)
                listOf("hour" to "Snooze 1 hour", "tomorrow" to "Tomorrow 8:00").forEachIndexed { i, (option, label) ->
                    val action = Intent(context, ReminderReceiver::class.java).setAction(SNOOZE)
                        .setData(Uri.parse("tack://reminder/$noteId")).putExtra("note", noteId).putExtra("option", option)
                        .let { PendingIntent.getBroadcast(context, noteId.hashCode() + 1 + i, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) }
                    builder.addAction(0, label, action)
                }
                context.getSystemService(NotificationManager::class.java)!!.notify(noteId.hashCode(), builder.build())
                // A repeating reminder steps from the time it fired to its first time after now; the store's change sets the alarm.
                val reminder = note.reminder ?: return@launch
                if (reminder.recurrence != null) {
                    val zone = runCatching { ZoneId.of(reminder.timezone) }.getOrDefault(ZoneId.systemDefault())
                    val fired = OffsetDateTime.parse(reminder.nextTriggerAt ?: reminder.triggerAt).atZoneSameInstant(zone)
                    var next: ZonedDateTime = fired
                    RecurrenceReminderAction({ next = it.at }, fired, ZonedDateTime.now(zone), mutableStateOf(reminder.recurrence), false, mutableStateOf<Any?>(false))()
                    app.database.setReminder(noteId, next.toInstant())
                }
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val SNOOZE = "com.velvedor.app.SNOOZE"

        /**
         * Sets the alarms of the stored notes' reminders (MappingCollector's reminder map), and again each time they
         * change. It runs on the main thread after the caller returns, so TackApp's clearing of the alarm record
         * comes first and every future reminder is set again.
         */
        @JvmStatic
        fun rescheduleAll(context: Context) {
            val app = context.applicationContext as TackApp
            app.appScope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                FlowRunner(4, app.database.allNotes()).collect { ReminderAlarms.rescheduleReminders(context, it as Map<String, Long>) }
            }
        }
    }
}
