// The labels screen's icons (ThemeIcons, addIcon): material icons.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object ThemeIcons {
    val back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val label: ImageVector get() = Icons.AutoMirrored.Outlined.Label
    val check: ImageVector get() = Icons.Filled.Check
    val sparkle: ImageVector get() = Icons.Outlined.AutoAwesome
    val delete: ImageVector get() = Icons.Outlined.Delete
}

val addIcon: ImageVector get() = Icons.Filled.Add
