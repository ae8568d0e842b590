/*
 * Handles a click on one filter chip by building the next Refine from the filter captured at
 * creation and passing it to onChange. Kind 0 toggles value within types; any other kind toggles
 * written.
 */
package app.ui.notes2

class FilterUpdateAction(
    private val onChange: (Refine) -> Unit,
    private val filter: Refine,
    private val value: String,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        if (kind == 0) {
            val current: Set<String> = filter.types
            // Selecting a type also drops the type it converts from.
            val next: Set<String> =
                if (value in current) current - value
                else current - (Refine.conversions[value] ?: "") + value
            onChange(filter.copy(types = next))
            return;
        }
        // Tapping the age that is already selected clears it to null, so a second tap deselects
        // it.
        val next: String? = if (filter.written == value) null else value
        onChange(filter.copy(written = next))
    }
}
