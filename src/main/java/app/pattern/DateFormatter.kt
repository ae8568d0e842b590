/*
 * Turns ISO-8601 timestamps with an offset into short UK-English labels for edited notes and
 * reminders, and decides whether a reminder counts as overdue. Each formatter parses the text with
 * OffsetDateTime and moves the instant into a zone. It then compares that local date with today in
 * the same zone and picks either a relative word or one of the shared patterns. Text that cannot
 * be parsed gives an empty string instead of an exception.
 */
package app.pattern

import com.velvedor.app.data.remote.Reminder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Pure formatting for note timestamps and reminder due labels.
 */
object DateFormatter {

    /**
     * Callers upper-case the output of this pattern, so the day-period marker reads in capitals
     * whatever case the locale supplies.
     */
    val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.UK)
    val dayMonthFormat = DateTimeFormatter.ofPattern("EEE d MMM", Locale.UK)
    val shortDateFormat = DateTimeFormatter.ofPattern("d MMM", Locale.UK)
    val fullDateFormat = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK)

    /** Edited timestamps: "Edited 9:41 AM" for today, "Edited 12 Sep" this year, else with the year. */
    fun formatEdited(updatedAt: String): String {
        val zone = ZoneId.systemDefault()
        // A string with no offset, or one that is otherwise malformed, fails to parse and makes
        // the method return an empty label.
        val date = runCatching { OffsetDateTime.parse(updatedAt).atZoneSameInstant(zone) }
            .getOrNull()
            ?: return ""

        val today = LocalDate.now(zone)
        val label = when {
            date.toLocalDate() == today -> {
                date.format(timeFormat).uppercase()
            }
            // Any other day in the current year, past or future, drops the year.
            date.year == today.year -> date.format(shortDateFormat)
            else -> date.format(fullDateFormat)
        }
        return "Edited $label"
    }

    /** True when the reminder is no longer pending or its time has already passed. */
    fun isOverdue(reminder: Reminder): Boolean =
        !reminder.isPending ||
            runCatching { OffsetDateTime.parse(reminder.remindAt).toInstant().isBefore(Instant.now()) }
                .getOrDefault(false)

    /** Relative, user-local day labels for reminders: "Today, 9:00 AM" etc. */
    fun formatDueLabel(reminder: Reminder, zone: ZoneId): String {
        // Unlike the other formatters, this one takes its zone from the caller rather than the
        // system default.
        val date = runCatching { OffsetDateTime.parse(reminder.remindAt).atZoneSameInstant(zone) }
            .getOrNull()
            ?: return ""

        val today = LocalDate.now(zone)
        val day = when (date.toLocalDate()) {
            today -> "Today"
            today.plusDays(1) -> "Tomorrow"
            today.minusDays(1) -> "Yesterday"
            else -> date.format(
                if (date.year == today.year) dayMonthFormat else fullDateFormat
            )
        }
        val time = date.format(timeFormat).uppercase()
        return "$day, $time"
    }

    /** Relative day + time: "Today, 9:41 AM" or "Yesterday, 2:10 PM". */
    fun formatRelativeDate(tsIso: String): String {
        val zone = ZoneId.systemDefault()
        val date = runCatching { OffsetDateTime.parse(tsIso).atZoneSameInstant(zone) }
            .getOrNull()
            ?: return ""

        val today = LocalDate.now(zone)
        // There is no Tomorrow case here, so a next-day timestamp falls through to the dated
        // label.
        val day = when (date.toLocalDate()) {
            today -> "Today"
            today.minusDays(1) -> "Yesterday"
            else -> date.format(
                if (date.year == today.year) dayMonthFormat else fullDateFormat
            )
        }
        val time = date.format(timeFormat).uppercase()
        return "$day, $time"
    }
}
