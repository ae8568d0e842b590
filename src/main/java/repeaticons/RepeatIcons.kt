package repeaticons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a recurring reminder's chip. */
object RepeatIcons {
    fun repeat(): ImageVector = Icons.Outlined.Repeat
}
