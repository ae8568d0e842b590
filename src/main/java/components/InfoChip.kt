/*
 * Draws a small rounded chip with an icon and a text in the theme's colours, read from
 * ThemeColors.LocalColors. The icon and the text share one tint, and the row can be tapped only
 * when a callback is given.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.ThemeColors

/** A note's chip (a reminder's time, a label): its icon and text, in the error colour when [overdue]; a tap runs [onClick], if given. */
@Composable
fun InfoChip(icon: ImageVector, text: String, overdue: Boolean = false, onClick: (() -> Unit)? = null) {
    val colors = ThemeColors.LocalColors.current
    // Overdue picks the theme's error colour, otherwise the primary text colour, for both the icon
    // and the text.
    val tint = if (overdue) colors.error else colors.textPrimary
    // Clip comes before background so that the fill takes the 14dp rounded shape. Clickable is
    // added only for a non-null onClick, and the padding after it keeps the whole chip inside the
    // tap area.
    Row(
        Modifier.clip(RoundedCornerShape(14.dp)).background(colors.chipBackground)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative next to its text.
        Icon(icon, null, Modifier.size(16.dp).padding(end = 2.dp), tint = tint)
        Text(text, Modifier.padding(start = 4.dp), tint, fontSize = 13.sp)
    }
}
