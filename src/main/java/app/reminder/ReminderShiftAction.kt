package app.reminder

import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

import kotlin.jvm.internal.Ref

class ReminderShiftAction(
    private val target: Ref.ObjectRef<Any?>,
    private val time: ZonedDateTime,
    // case 0 means next monday
    // case 1 means number in group 1, unit in group 2
    // case 2 means unit in group 1, number in group 2
    // case 3 means thirty minutes ahead
    // case 4 means one of the unit in group 1
    // otherwise amount in group 1, unit in group 2
    private val caseType: Int
) : Function1<MatchResult, Unit> {

    override fun invoke(it: MatchResult) {
        when(caseType){
            0 -> {
                // next() is strictly after today, so on a Monday this gives the following Monday.
                val date = time.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                // This case stores a LocalDate while case 3 stores a ZonedDateTime, so readers of
                // target must check its type.
                target.element = date
            }
            1 -> {
                // toInt throws NumberFormatException if the group is not a plain integer.
                val number = it.groupValues[1].toInt()
                val unit = it.groupValues[2]
                target.element = time.plusUnits(unit, number)
            }
            2 -> {
                val unit = it.groupValues[1]
                val number = it.groupValues[2].toInt()
                target.element = time.plusUnits(unit, number)
            }
            3 -> {
                // The match groups are ignored; the shift is always thirty minutes.
                target.element = time.plusMinutes(30L)
            }
            4 -> {
                val month = it.groupValues[1]
                // Amount is fixed at 1 and group 1 supplies the unit.
                target.element = time.plusAmount(1L, month)
            }
            else -> {
                val amount = it.groupValues[1].toLong()
                val unit = it.groupValues[2]
                target.element = time.plusAmount(amount, unit)
            }
        }
    }

}
