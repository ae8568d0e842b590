// The selection toolbar's colour menu: one item per note colour; a tap sets it and closes the menu.
package app.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.notes2.colorNames
import ui.theme.AppColors

/**
 * Builds the content lambda that a DropdownMenu takes. Items follow colorNames' order. Each label
 * has only its first character uppercased, so "red" shows as "Red". The leading swatch is a 20 dp
 * circle filled with colors.noteColor(name) and ringed by a 1 dp outline. onColor runs before
 * expanded is set to false, so the choice is handed on before the menu closes.
 */
fun ColorMenuLambda(colors: AppColors, onColor: (String) -> Unit, expanded: MutableState<Boolean>, kind: Int):
    @Composable ColumnScope.() -> Unit = {
    for (name in colorNames) DropdownMenuItem(
        text = { Text(name.replaceFirstChar { it.uppercase() }, color = colors.tint) },
        onClick = { onColor(name); expanded.value = false },
        leadingIcon = {
            Box(Modifier.size(20.dp).clip(CircleShape).background(colors.noteColor(name)).border(1.dp, colors.outline, CircleShape))
        },
    )
}
