// The selection toolbar's two-state contents: 1 the Archive item's text, 2 its icon, else the pin button's icon.
package app.ui.notes2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ui.theme.AppColors

fun SwitchLambda(on: Boolean, colors: AppColors, kind: Int): @Composable () -> Unit = {
    when (kind) {
        1 -> Text("Archive", color = colors.tint)
        2 -> Icon(Icons.Outlined.Archive, null, tint = colors.tint)
        else -> Icon(if (on) Icons.Filled.PushPin else Icons.Outlined.PushPin, if (on) "Unpin" else "Pin", tint = colors.secondary)
    }
}
