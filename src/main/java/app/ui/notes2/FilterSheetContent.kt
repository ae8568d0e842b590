/*
 * Fills a flow row with filter chips for one Refine value, and kind picks the section. Kind 0
 * gives one chip per typeOptions entry, active when its name is in filter.types. Any other kind
 * gives an Any time chip plus the ageOptions chips; at most one of these is active, because
 * written holds either a single key or null. Clicks pass a copied Refine to onChange and do not
 * alter filter.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.notes2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

class FilterSheetContent(
    private val filter: Refine,
    private val onChange: (Refine) -> Unit,
    private val kind: Int,
) : FlowRowContent {

    @Composable
    public override operator fun invoke(p1: FlowRowScope) {
        if (kind == 0) for (pair: kotlin.Pair<String, String> in Refine.typeOptions) {
            val name: String = pair.first;
            val label: String = pair.second;
            val checked: Boolean = filter.types.contains(name);
            filterChip(
                label,
                isActive = checked,
                onClick = FilterUpdateAction(onChange, filter, name, 0),
            );
        } else {
            val anyTime: Boolean = filter.written == null;
            // Unlike the age chips, this sets written to null rather than toggling it, so tapping
            // it while it is active keeps it active.
            filterChip(
                "Any time",
                isActive = anyTime,
                onClick = { onChange(filter.copy(written = null)) },
            );
            for (pair: kotlin.Pair<String, String> in Refine.ageOptions) {
                val key: String = pair.first;
                val label: String = pair.second;
                val on: Boolean = filter.written == key;
                filterChip(
                    label,
                    isActive = on,
                    onClick = FilterUpdateAction(onChange, filter, key, 1),
                );
            };
        };
    }
}
