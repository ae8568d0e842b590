/*
 * Builds a reminder draft, moving the date past endDate by the recurrence step first. When
 * startDate is before endDate and recurrence is set, start moves forward one step at a time until
 * it is after endDate. For example, with a daily step and a start two days before end, start ends
 * one day after end. In every other case startDate is used unchanged.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import java.time.ZonedDateTime

class RecurrenceReminderAction(
    @JvmField val onResult: Function1<ReminderChoice, Unit>,
    @JvmField val startDate: ZonedDateTime,
    @JvmField val endDate: ZonedDateTime,
    @JvmField val recurrence: MutableState<String?>,
    @JvmField val isEnabled: Boolean,
    @JvmField val dateState: MutableState<Any?>,
) : Function0<Unit> {

    override fun invoke() {
        var start = startDate
        val end = endDate
        if (start.isBefore(end) && recurrence.value != null) {
            val recur = recurrence.value
            var isLoop = true
            while (isLoop) {
                // Any value other than the three listed ones steps by a year.
                start = when (recur) {
                    "daily" -> start.plusDays(1L)
                    "weekly" -> start.plusWeeks(1L)
                    "monthly" -> start.plusMonths(1L)
                    else -> start.plusYears(1L)
                }
                if (!start.isAfter(end)) continue
                isLoop = false
            }
        }
        @Suppress("UNCHECKED_CAST")
        val draft = ReminderDialogs.createDraft(isEnabled, recurrence, dateState as MutableState<Boolean>, start)
        onResult.invoke(draft)
    }
}
