/*
 * Draws one piece of search text in one of two styles, chosen by a kind that only the constructors
 * set. Kind 0 is a padded list header in the text colour, and kind 1 is a semibold label in the
 * accent colour.
 */
package app.ui.notes2

import ui.theme.AppColors
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// kind 0: list header text, kind 1: text button label.
class SearchLabel private constructor(
    val kind: Int,
    val colors: AppColors,
    val label: String,
) {
    /**
     * The two constructors differ only in parameter order, so swapping the arguments swaps the
     * style: (colors, label) gives kind 0.
     */
    constructor(colors: AppColors, label: String) : this(0, colors, label)

    constructor(label: String, colors: AppColors) : this(1, colors, label)

    @Composable operator fun invoke() {
        when (kind) {
            0 -> Text(
                text = label,
                modifier = Modifier.padding(start = 4.dp, top = 6.dp, bottom = 6.dp),
                color = colors.text,
                style = MaterialTheme.typography.labelMedium,
            )
            else -> Text(
                text = label,
                color = colors.accent,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
