/*
 * Renders the chips of a flow row in one of two modes chosen by kind. When kind is 0, each item is
 * a ChipKind drawn as a fixed-width tile with its icon above its label. Otherwise each item is a
 * colour name drawn as a circular swatch. The object is invoked as FlowRowContent within the row's
 * scope, and a tap passes either the chip object or the colour name string to onSelect.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.notes2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ui.theme.ThemeLocals
import ui.theme.ThemeProvider

class ChipRowContent(
    private val items: kotlin.collections.ArrayList<Any?>,
    private val colors: ui.theme.AppColors,
    private val onSelect: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>,
    private val kind: Int,
) : FlowRowContent {

    @Composable
    public override operator fun invoke(p1: FlowRowScope) {
        // Any kind other than 0 takes the swatch branch, so items must hold only ChipKind values
        // when kind is 0 and only Strings otherwise; a mismatched item makes the cast throw
        // ClassCastException.
        if (kind == 0) {
            for (item: Any? in items) {
                val chip: ChipKind = item as ChipKind;
                // clip comes before background and clickable so the fill and the press ripple both
                // follow the rounded corners, which are 14 percent for an Int argument; padding
                // comes last so taps on the padding also count.
                val modifier: Modifier =
                    Modifier.width(96.dp).clip(RoundedCornerShape(14)).background(this.colors.chipBackground)
                        .clickable { onSelect(chip) }.padding(vertical = 16.dp);
                Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = chip.icon,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = this@ChipRowContent.colors.textPrimary,
                    );
                    Spacer(modifier = Modifier.height(8.dp));
                    Text(
                        text = chip.label,
                        color = this@ChipRowContent.colors.textPrimary,
                        style = (ThemeLocals.current as ThemeProvider).labelLarge,
                    );
                };
            };
        } else for (item: Any? in items) {
            val colourName: String = item as String;
            val swatch: androidx.compose.ui.graphics.Color = this.colors.noteColor(colourName);
            // A display name of Blue gives the click label Show blue notes, while the content
            // description below uses the raw colour name instead.
            val label: String = "Show ${colourDisplayName(colourName).lowercase()} notes";
            // The border is drawn over the swatch fill in the same circle shape, and
            // mergeDescendants is false, so the description stays on this box alone.
            Box(
                modifier = Modifier.size(44.dp).clip(CircleShape).background(swatch)
                    .border(1.dp, this.colors.border, CircleShape)
                    .clickable(onClickLabel = label) { onSelect(colourName) }
                    .semantics(mergeDescendants = false) { contentDescription = colourName },
            );
        };
    }
}
