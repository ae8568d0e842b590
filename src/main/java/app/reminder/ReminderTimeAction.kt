/*
 * Reads hour, optional minute and a period word from a time regex match, then writes them into
 * shared Ref holders.
 */
package app.reminder

import kotlin.jvm.internal.Ref

class ReminderTimeAction(
    private val timeOfDay: Ref.ObjectRef<Pair<Int, Int>?>,
    private val period: Ref.ObjectRef<String?>,
    // case 0 means the period group is optional
    // otherwise the period group is required
    private val caseType: Int
) : Function1<MatchResult, Unit> {

    override fun invoke(it: MatchResult) {
        when(caseType){
            0 -> {
                // The hour is stored as written, with no range check and no 12- to 24-hour
                // conversion.
                val hour = it.groupValues[1].toInt()
                // An absent minute group defaults to 0, so matching "7 pm" gives Pair(7, 0).
                val minute = it.groups[2]?.value?.toInt() ?: 0
                timeOfDay.element = Pair(hour, minute)
                // A missing period group leaves the period null here, whereas groupValues in the
                // other branch would give "".
                period.element = it.groups[3]?.value?.lowercase()
            }
            else -> {
                val hour = it.groupValues[1].toInt()
                val minute = it.groups[2]?.value?.toInt() ?: 0
                timeOfDay.element = Pair(hour, minute)
                period.element = it.groupValues[3].lowercase()
            }
        }
    }

}
