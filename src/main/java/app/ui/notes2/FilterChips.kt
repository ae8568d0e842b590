// The filter panel's pieces under FilterContent's names: NoteFilter (= Refine), headings, kind / written / label chips.
@file:OptIn(ExperimentalLayoutApi::class)

package app.ui.notes2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import notesdb.Label

typealias NoteFilter = Refine

val noteColorNames: List<String> get() = colorNames

/** The filter sheet's chips as a FlowRow's content. */
interface FlowRowContent {
    @Composable
    operator fun invoke(p1: FlowRowScope)
}

@Composable
fun SectionLabel(text: String) = textLabel(text)

@Composable
fun FlowRowScope.KindChips(filter: Refine, onChange: (Refine) -> Unit) = FilterSheetContent(filter, onChange, 0)(this)

@Composable
fun FlowRowScope.WrittenChips(filter: Refine, onChange: (Refine) -> Unit) = FilterSheetContent(filter, onChange, 1)(this)

/** One chip per label; the chosen one is on, and a tap on it clears the label. */
@Composable
fun LabelChips(labels: List<*>, filter: Refine, onChange: (Refine) -> Unit) {
    for (label in labels) {
        label as Label
        val on = filter.label?.id == label.id
        filterChip(label.name, on) { onChange(filter.copy(label = if (on) null else label)) }
    }
}
