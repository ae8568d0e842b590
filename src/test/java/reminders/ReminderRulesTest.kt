/*
 * Checks ReminderText.parse against a fixed clock. Each phrase must give the title without its
 * time words, the exact time, and an optional repeat, and text naming no time must give null. It
 * also checks that NotPastDatePredicate accepts today and later days but not yesterday.
 */
package reminders

import app.reminder.QuickReminder
import app.ui.notes.NotPastDatePredicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The rules the reminder choices rest on: the times that a note's words name, and the days the date picker offers. */
class ReminderRulesTest {
    /**
     * A fixed clock makes the expected times exact: "tomorrow at 5pm" gives 17 Dec 17:00, and "in
     * twenty minutes" gives 10:20 on the 16th.
     */
    private val now = ZonedDateTime.of(2026, 12, 16, 10, 0, 0, 0, ZoneOffset.UTC) // a Wednesday

    /**
     * Builds times in December 2026 in UTC only, matching now.
     */
    private fun at(day: Int, hour: Int, minute: Int = 0) = ZonedDateTime.of(2026, 12, day, hour, minute, 0, 0, ZoneOffset.UTC)

    @Test
    fun wordsNameTheTimeAndLeaveTheRest() {
        val cases = mapOf(
            "Call Ann tomorrow at 5pm" to QuickReminder("Call Ann", at(17, 17), null),
            "Stretch in twenty minutes" to QuickReminder("Stretch", at(16, 10, 20), null),
            "Water the fern every day at half past seven" to QuickReminder("Water the fern", at(17, 7, 30), "daily"),
            "Book the hall tomorrow evening at 7" to QuickReminder("Book the hall", at(17, 19), null),
            "Post the letter next week" to QuickReminder("Post the letter", at(21, 9), null),
            "Bins out tonight" to QuickReminder("Bins out", at(16, 20), null),
            "Pay rent in a month weekly" to QuickReminder("Pay rent", now.plusMonths(1), "weekly"),
        )
        for ((text, expected) in cases) assertEquals(text, expected, ReminderText.parse(text, now))
        assertNull(ReminderText.parse("Shopping list", now))
        // describe is fed a time built from the real clock, one day ahead, so the expected
        // "tomorrow" holds whenever the test runs.
        assertEquals("tomorrow, 5:00 PM, daily", ReminderText.describe(QuickReminder("", ZonedDateTime.now().plusDays(1).withHour(17).withMinute(0), "daily")))
    }

    @Test
    fun thePickerOffersNoPastDay() {
        // Kiritimati runs at UTC+14, so its local date is often a day ahead of UTC's, which
        // separates a zone-aware check from a UTC one.
        val zone = ZoneId.of("Pacific/Kiritimati")
        val today = LocalDate.now(zone)
        // Each day is given as its UTC midnight in epoch millis, the form Material3's
        // SelectableDates receives.
        val millis = { day: LocalDate -> day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        assertTrue(NotPastDatePredicate(zone).isSelectableDate(millis(today)))
        assertTrue(NotPastDatePredicate(zone).isSelectableDate(millis(today.plusDays(30))))
        assertFalse(NotPastDatePredicate(zone).isSelectableDate(millis(today.minusDays(1))))
    }
}
