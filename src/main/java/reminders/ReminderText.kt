/*
 * parse first rewrites number words and half/quarter phrases as digits. It then cuts phrases out
 * one pattern at a time, handing each match to an action object that fills shared refs for a
 * shift, a date, a period word and a time of day. It folds those refs into one instant and reads a
 * repeat word from the leftover words, which become the title. describe renders a parsed reminder
 * as a short label.
 */
package reminders

import app.reminder.QuickReminder
import app.reminder.RelativeDayAction
import app.reminder.ReminderShiftAction
import app.reminder.ReminderTimeAction
import notesdb.DatabaseAction
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Quick reminders in a note's text ("Call Ann tomorrow at 5pm", "in twenty minutes", "every day at 8"): the time the
 * words name and the text without them (DatabaseAction 24/25 turn "half past seven" and number words into digits;
 * RelativeDayAction, ReminderShiftAction and ReminderTimeAction read the phrases).
 */
object ReminderText {
    /**
     * Matches min, mins, minute and minutes, and the singular or plural of each other unit.
     */
    private const val UNIT = "(min(?:ute)?s?|hours?|days?|weeks?|months?|years?)"
    private val numberWords = Pattern.compile("\\b(?:(?:twenty|thirty|forty|fifty)(?:[ -](?:one|two|three|four|five|six|seven|eight|nine))?|zero|one|two|three|four|five|six|seven|eight|nine|ten|eleven|twelve|thirteen|fourteen|fifteen|sixteen|seventeen|eighteen|nineteen)\\b", Pattern.CASE_INSENSITIVE)
    private val halfPast = Pattern.compile("\\b(half|quarter) (past|to) (\\d{1,2})\\b", Pattern.CASE_INSENSITIVE)
    private val periodHours = mapOf("morning" to 9, "afternoon" to 14, "evening" to 18, "night" to 20)
    /**
     * Group 1 holds the unit after "every" and group 2 the adverb; the group that didn't match
     * reads as an empty string.
     */
    private val repeats = Regex("\\b(?:every (day|week|month|year)|(daily|weekly|monthly|yearly))\\b", RegexOption.IGNORE_CASE)

    /** The reminder that [text] names, after [now]; its title is the text less the reminder's words. */
    fun parse(text: String, now: ZonedDateTime): QuickReminder? {
        // Number words are replaced first because halfPast needs digits: "half past seven" becomes
        // "half past 7" before kind 24 runs.
        var rest = text.replaceEach(numberWords, 25).replaceEach(halfPast, 24)
        val date = Ref.ObjectRef<LocalDate>()
        val period = Ref.ObjectRef<String?>()
        val shift = Ref.ObjectRef<Any?>()
        val timeOfDay = Ref.ObjectRef<Pair<Int, Int>?>()
        var found = false
        // Only the first match of each pattern is used, and cutting it out keeps later patterns
        // from reading the same words.
        fun take(pattern: String, action: (MatchResult) -> Unit) {
            val match = Regex(pattern, RegexOption.IGNORE_CASE).find(rest) ?: return
            action(match)
            rest = rest.removeRange(match.range)
            found = true
        }
        take("\\bin half an hour\\b") { ReminderShiftAction(shift, now, 3)(it) }
        take("\\bin (\\d+) $UNIT\\b") { ReminderShiftAction(shift, now, 1)(it) }
        take("\\b(\\d+) $UNIT (?:from now|later)\\b") { ReminderShiftAction(shift, now, 5)(it) }
        take("\\b(?:in an?|next) (minute|hour|day|month|year)\\b") { ReminderShiftAction(shift, now, 4)(it) }
        take("\\bnext week\\b") { ReminderShiftAction(shift, now, 0)(it) }
        // The time first: a day's period word then stands unless the time names am or pm.
        take("\\bat (\\d{1,2})(?::(\\d{2}))? ?([ap]m)?\\b") { ReminderTimeAction(timeOfDay, period, 0)(it) }
        take("\\b(\\d{1,2})(?::(\\d{2}))? ?([ap]m)\\b") { ReminderTimeAction(timeOfDay, period, 1)(it) }
        take("\\bthis (morning|afternoon|evening)\\b") { RelativeDayAction(date, now, period, 0)(it) }
        take("\\btomorrow(?: (morning|afternoon|evening|night))?\\b") { RelativeDayAction(date, now, period, 1)(it) }
        take("\\btonight\\b") { RelativeDayAction(date, now, period, 2)(it) }
        // With no time phrase there is no reminder, even when a repeat word is present.
        if (!found) return null
        val repeat = repeats.find(rest)?.also { rest = rest.removeRange(it.range) }
            ?.let { m -> m.groupValues[2].lowercase().ifEmpty { if (m.groupValues[1].lowercase() == "day") "daily" else m.groupValues[1].lowercase() + "ly" } }
        val at = when (val shifted = shift.element) {
            is ZonedDateTime -> shifted
            else -> {
                val day = shifted as LocalDate? ?: date.element
                // With no time, a period of evening gives 18:00, and no period gives 9:00.
                val (hour, minute) = timeOfDay.element ?: ((periodHours[period.element] ?: 9) to 0)
                val clock = when {
                    period.element == "am" -> hour % 12
                    // "this afternoon at 3" gives 15, and morning keeps its hour; 12 pm stays 12,
                    // while 12 am becomes 0.
                    period.element == "pm" || period.element in periodHours && period.element != "morning" && hour < 12 -> hour % 12 + 12
                    else -> hour
                }
                // The hour is capped at 23 and the minute at 59, so out-of-range numbers don't
                // make LocalTime.of throw.
                val time = ZonedDateTime.of(day ?: now.toLocalDate(), LocalTime.of(clock.coerceAtMost(23), minute.coerceAtMost(59)), now.zone)
                // A time alone that has passed today is tomorrow's.
                if (day == null && !time.isAfter(now)) time.plusDays(1) else time
            }
        }
        if (!at.isAfter(now)) return null
        // "Call Ann tomorrow at 5pm" leaves "Call Ann" once the doubled spaces are collapsed and
        // trimmed.
        return QuickReminder(rest.replace(Regex("\\s+"), " ").trim(), at, repeat)
    }

    /** "today, 5:00 PM", "tomorrow, 8:00 AM", else "Mon 21 Dec, 8:00 AM"; a repeat is named after. */
    fun describe(reminder: QuickReminder): String {
        val at = reminder.getAt()
        val today = ZonedDateTime.now(at.zone).toLocalDate()
        val day = when (at.toLocalDate()) {
            today -> "today"
            today.plusDays(1) -> "tomorrow"
            else -> at.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.UK))
        }
        val time = at.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        // A recurrence is appended after the time, as in "tomorrow, 8:00 AM, daily".
        return "$day, $time" + (reminder.recurrence?.let { ", $it" } ?: "")
    }

    private fun String.replaceEach(pattern: Pattern, kind: Int): String {
        val matcher = pattern.matcher(this)
        val out = StringBuffer()
        // quoteReplacement keeps a $ or a backslash in the result from being read as a group
        // reference.
        while (matcher.find()) matcher.appendReplacement(out, Matcher.quoteReplacement(DatabaseAction(kind)(text.PatternMatch(matcher)) as String))
        matcher.appendTail(out)
        return out.toString()
    }
}
