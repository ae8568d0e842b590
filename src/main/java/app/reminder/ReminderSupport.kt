/*
 * Creates the high-importance reminders notification channel and turns a reminder option into its
 * due Instant in the system time zone.
 */
package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import com.velvedor.app.TackApp
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

internal object ReminderSupport {
  fun createNotificationChannel(context: TackApp) {
    val channel = NotificationChannel(
      "reminders",
      "Reminders",
      NotificationManager.IMPORTANCE_HIGH
    ).apply {
      description = "When a note's reminder is due"
    }
    context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
  }

  fun computeReminderTime(option: String): Instant {
    val now = Instant.now()
    val zone = ZoneId.systemDefault()
    // "tomorrow" means 08:00 local time on the next calendar day; any other option adds an hour
    // and drops the seconds, so 14:20:45 becomes 15:20:00.
    return when (option) {
      "tomorrow" -> now
        .atZone(zone)
        .toLocalDate()
        .plusDays(1)
        .atTime(8, 0)
        .atZone(zone)
        .toInstant()

      // one hour from now, to the minute
      else -> now.plusSeconds(60L * 60).truncatedTo(ChronoUnit.MINUTES)
    }
  }

}
