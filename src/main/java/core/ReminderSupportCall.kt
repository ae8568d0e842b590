package core

import app.reminder.ReminderSupport
import com.velvedor.app.TackApp

/** The reminders' start-up step: the "reminders" notification channel the alarms post to. */
class ReminderSupportCall(private val app: TackApp) {
    fun migrate() {
        ReminderSupport.createNotificationChannel(app)
    }
}
