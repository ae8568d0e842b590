/*
 * Runs on a regex match and writes a date and a day-period word into shared Ref holders, with
 * caseType choosing how both are set.
 */
package app.reminder

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlin.jvm.internal.Ref

class RelativeDayAction(
    private val date: Ref.ObjectRef<LocalDate>,
    private val time: ZonedDateTime,
    private val period: Ref.ObjectRef<String?>,
    // case 0 means today+period
    // case 1 means tomorrow+period
    // otherwise tonight
    private val caseType: Int
) : Function1<MatchResult, Unit> {

    override fun invoke(it: MatchResult) {
        when(caseType){
            0 -> {
                date.element = time.toLocalDate()
                // groupValues gives an empty string for an unmatched group, so the period becomes
                // "" rather than null.
                period.element = it.groupValues[1].lowercase()
            }
            1 -> {
                date.element = time.toLocalDate().plusDays(1)
                // When group 1 did not match, the period keeps whatever value it already held.
                it.groups[1]?.let { group -> period.element = group.value.lowercase() }
            }
            else -> {
                date.element = time.toLocalDate()
                period.element = "night"
            }
        }
    }

}
