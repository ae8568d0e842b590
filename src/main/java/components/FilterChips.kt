// The filter chips as the first commit's Java-style callers name them (ContentLambda 3).
package components

import androidx.compose.runtime.Composer
import compose.call
import labels.LabelChip

object FilterChips {
    /** app.ui.notes2.filterChip on the files' composer. */
    @JvmStatic
    fun filterChip(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call { app.ui.notes2.filterChip(text, selected, onClick) }
}

/** A filter's chosen chip (ContentLambda 3): none when [selectedTag] is null. */
class FilterState(val selectedTag: LabelChip?)

/** The note colours' names, as the swatches (ContentLambda's last kind) list them. */
object NoteColors {
    val colorNames: List<String> get() = app.ui.notes2.colorNames
}
