package app.labels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import notesdb.Label
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppColors

/**
 * Returns the list content in this order: an optional create row, then the matching labels, then
 * the empty hint.
 */
internal fun labelListContent(
    colors: AppColors,
    onSelect: (LabelRef, Boolean) -> Unit,
    app: TackApp,
    query: MutableState<String>,
    selected: MutableState<Set<String>>,
    allLabels: MutableState<List<Label>>,
    scope: CoroutineScope,
    filteredLabels: ArrayList<Label>,
    exactMatch: Boolean,
): LazyListScope.() -> Unit = {
    // Create row for queries that don't match an existing label.
    if (!query.value.isBlank() && !exactMatch) {
        createLabelItem(scope, app, onSelect, query, selected, colors)
    }
    items(filteredLabels, key = { it.id }) { label ->
        LabelCheckRow(label, onSelect, selected, colors)
    }
    // No labels at all and nothing typed: show a hint instead of an empty list.
    if (allLabels.value.isEmpty() && query.value.isBlank()) {
        item {
            Text("No labels yet", color = colors.hintColor)
        }
    }
}
