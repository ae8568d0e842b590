package noteicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** The note chips' icons: a reminder and a label. */
object NoteIcons {
    fun reminder(): ImageVector = Icons.Outlined.Notifications
    fun label(): ImageVector = Icons.AutoMirrored.Outlined.Label
}
