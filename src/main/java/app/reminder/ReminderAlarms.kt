/*
 * Syncs AlarmManager alarms with a map of note ids to due times, keeping the last scheduled times
 * in a private preferences file so only changed entries are cancelled or set.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.velvedor.app.reminders.ReminderReceiver

internal object ReminderAlarms {
  /**
   * Request code and data both come from noteId, so each note maps to one PendingIntent that later
   * calls replace or cancel.
   */
  fun createReminderIntent(context: Context, noteId: String, atMillis: Long): PendingIntent =
    PendingIntent.getBroadcast(
      context,
      noteId.hashCode(),
      Intent(context, ReminderReceiver::class.java)
        .setAction("com.velvedor.app.REMINDER")
        .setData(Uri.parse("tack://reminder/$noteId"))
        .putExtra("note", noteId)
        .putExtra("at", atMillis),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

  fun rescheduleReminders(context: Context, due: Map<String, Long>) {
    val nowMillis = System.currentTimeMillis()
    // Past or current due times are dropped, so their stored alarms get cancelled below.
    val future = due.filterValues { it > nowMillis }

    val prefs = context.getSharedPreferences("reminder_alarms", Context.MODE_PRIVATE)
    // Non-Long entries read as 0L, which never matches a future time, so they are cancelled and
    // removed.
    val old = prefs.all.mapValues { it.value as? Long ?: 0L }

    val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    val edit = prefs.edit()

    // cancel reminder alarm gone or different
    for ((noteId, oldMillis) in old) {
      if (future[noteId] != oldMillis) {
        // Extras don't affect PendingIntent matching, so 0L still matches the scheduled alarm.
        val pendingIntent = createReminderIntent(context, noteId, 0L)
        alarmManager.cancel(pendingIntent)
        edit.remove(noteId)
      }
    }

    // schedule reminder alarm new or changed
    for ((noteId, newMillis) in future) {
      if (old[noteId] != newMillis) {
        val pendingIntent = createReminderIntent(context, noteId, newMillis)
        when {
          // Lacking exact-alarm permission on Android 12+, the alarm fires within a minute after
          // newMillis.
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms() ->
            alarmManager.setWindow(
              AlarmManager.RTC_WAKEUP,
              newMillis,
              60_000L,
              pendingIntent
            )

          else ->
            alarmManager.setExactAndAllowWhileIdle(
              AlarmManager.RTC_WAKEUP, newMillis, pendingIntent
            )
        }
        edit.putLong(noteId, newMillis)
      }
    }

    edit.apply()
  }
}
