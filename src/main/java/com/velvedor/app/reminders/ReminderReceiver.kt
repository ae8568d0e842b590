package com.velvedor.app.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.flow.FlowRunner
import app.reminder.ReminderAlarms
import com.velvedor.app.R
import com.velvedor.app.TackApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Receives the reminder alarms (app/reminder/ReminderAlarms) and shows the note's notification. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.velvedor.app.REMINDER") return
        val noteId = intent.getStringExtra("note") ?: return
        val app = context.applicationContext as TackApp
        val pending = goAsync()
        app.appScope.launch {
            try {
                // A note gone from the store (deleted, or signed out) shows nothing.
                val note = app.database.observeNote(noteId).first() ?: return@launch
                val open = PendingIntent.getActivity(
                    context,
                    noteId.hashCode(),
                    Intent().setClassName(context, "com.velvedor.app.MainActivity").putExtra("open_note", noteId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                val text = if (note.isChecklist) note.items.joinToString(", ") { it.text } else note.body
                val notification = NotificationCompat.Builder(context, "reminders")
                    .setSmallIcon(R.drawable.ic_widget_note)
                    .setContentTitle(note.title.ifBlank { "Reminder" })
                    .setContentText(text)
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build()
                context.getSystemService(NotificationManager::class.java)!!.notify(noteId.hashCode(), notification)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        /**
         * Sets the alarms of every stored note's reminder (MappingCollector's reminder map). It runs on
         * the main thread after the caller returns, so TackApp's clearing of the alarm record comes first
         * and every future reminder is set again.
         */
        @JvmStatic
        fun rescheduleAll(context: Context) {
            val app = context.applicationContext as TackApp
            app.appScope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                val due = FlowRunner(4, app.database.allNotes()).first() as Map<String, Long>
                ReminderAlarms.rescheduleReminders(context, due)
            }
        }
    }
}
