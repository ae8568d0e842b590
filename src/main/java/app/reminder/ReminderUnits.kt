package app.reminder

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** A unit word of reminder text ("min", "hours", "day", "weeks" …) as a ChronoUnit; an unknown word is hours. */
private fun unitOf(word: String): ChronoUnit = when (word.lowercase().trimEnd('s')) {
    "min", "minute" -> ChronoUnit.MINUTES
    "day" -> ChronoUnit.DAYS
    "week" -> ChronoUnit.WEEKS
    "month" -> ChronoUnit.MONTHS
    "year" -> ChronoUnit.YEARS
    else -> ChronoUnit.HOURS
}

/** The time [count] of [unit] later (ReminderShiftAction's "in 3 days", "hours 2"). */
fun ZonedDateTime.plusUnits(unit: String, count: Int): ZonedDateTime = plus(count.toLong(), unitOf(unit))

/** The time [amount] of [unit] later ("in a week" is 1 week). */
fun ZonedDateTime.plusAmount(amount: Long, unit: String): ZonedDateTime = plus(amount, unitOf(unit))
