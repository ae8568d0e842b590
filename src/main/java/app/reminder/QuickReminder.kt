/*
 * Holds a reminder's title, time and optional recurrence text, with value equality and hashing
 * over all three fields.
 */
package app.reminder

import java.time.ZonedDateTime

class QuickReminder(private val title: String, private val at: ZonedDateTime, val recurrence: String?) {

    /**
     * getAt and remindAt both return the same stored time.
     */
    fun getAt(): ZonedDateTime {
        return at
    }

    /** The time, as ReminderSaveCoroutine reads it. */
    val remindAt: ZonedDateTime get() = at

    fun getTitle(): String {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickReminder) return false

        if (title != other.title) return false
        // ZonedDateTime equality also compares the zone, so one instant stored in two different
        // zones gives two unequal reminders.
        if (at != other.at) return false
        if (recurrence != other.recurrence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + at.hashCode()
        // A null recurrence adds 0 to the hash, keeping the hash consistent with equals for
        // reminders without recurrence.
        result = 31 * result + (recurrence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuickReminder(title=$title, at=$at, recurrence=$recurrence)"
    }
}
