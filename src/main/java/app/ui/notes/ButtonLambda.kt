/*
 * Draws the text of one button or list item as a composable lambda. The label, colour, weight and
 * padding are picked by an integer variant fixed at construction, with colours from the given
 * AppColors. The receiver passed in at call time is never read, so a single instance can be handed
 * to any content slot of this shape.
 */
package app.ui.notes

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.AppColors

/** Text content for text buttons and list items, picked by [variant]. */
internal class ButtonLambda(
    private val variant: Int,
    private val colors: AppColors,
) : @Composable (Any) -> Unit {
    /** The Java callers' form: colours first (compose.ComposableContent crosses it as a button's content). */
    constructor(colors: AppColors, variant: Int) : this(variant, colors)

    /**
     * Reads only the two constructor fields, so the same variant and colours always draw the same
     * text; the scope argument is ignored.
     */
    @Composable
    override fun invoke(scope: Any) {

        // Variants 0 to 24 each have their own branch. Any other value, negative ones included,
        // falls through to the empty-labels hint in the else branch. For example, variant 25 shows
        // that hint rather than failing. "Cancel" (variants 3, 15, 17, 20 and 24) is drawn
        // identically in every case.
        when (variant) {
            24 -> Text("Cancel", color = colors.muted)
            23 -> Text("Delete", color = colors.secondaryAccent, fontWeight = FontWeight.Medium)
            22 -> Text("Try again", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            // Only this branch and the else branch set padding and the button typography style.
            // Every other branch keeps the default style and changes only colour and weight.
            21 -> Text("One for each time someone sat down to edit. Lines in green aren’t in the note now.", modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp), color = colors.muted, style = MaterialTheme.typography.button)
            20 -> Text("Cancel", color = colors.muted)
            19 -> Text("Share", color = colors.accent, fontWeight = FontWeight.Medium)
            18 -> Text("Edit", color = colors.accent, fontWeight = FontWeight.SemiBold)
            17 -> Text("Cancel", color = colors.muted)
            16 -> Text("Empty trash", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            15 -> Text("Cancel", color = colors.muted)
            14 -> Text("Join and sign in", color = colors.accent, fontWeight = FontWeight.Medium)
            13 -> Text("Leave note", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            12 -> Text("Stop sharing", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            11 -> Text("Send", color = colors.accent, fontWeight = FontWeight.SemiBold)
            10 -> Text("Copy", color = colors.accent, fontWeight = FontWeight.SemiBold)
            9 -> Text("Make link", color = colors.accent, fontWeight = FontWeight.Medium)
            8 -> Text("Sign out", color = colors.accent, fontWeight = FontWeight.SemiBold)
            7 -> Text("Check for updates", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            6 -> Text("What’s new", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            5 -> Text("Open Settings on the web", color = colors.secondaryAccent, fontWeight = FontWeight.SemiBold)
            4 -> Text("Back", color = colors.muted)
            3 -> Text("Cancel", color = colors.muted)
            2 -> Text("Next", color = colors.accent, fontWeight = FontWeight.Medium)
            1 -> Text("Done", color = colors.accent, fontWeight = FontWeight.Medium)
            // Variant 0 is the only one limited to a single line, so a narrow slot cuts the label
            // instead of wrapping it.
            0 -> Text("Set reminder", color = colors.accent, fontWeight = FontWeight.Medium, maxLines = 1)
            else -> Text("No labels yet. Type a name to make one.", modifier = Modifier.padding(vertical = 16.dp), color = colors.muted, style = MaterialTheme.typography.button)
        }
    }
}

/** ButtonLambda, under the name the trash notice (ScreenLambda) builds it by. */
internal typealias ColorsContent = ButtonLambda
