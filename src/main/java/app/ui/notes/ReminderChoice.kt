package app.ui.notes

import java.time.ZonedDateTime

/** A picked reminder: its time, an optional recurrence, and the untick flag. */
data class ReminderChoice(val at: ZonedDateTime, val recurrence: String?, val untick: Boolean) {
    val remindAt get() = at
}
