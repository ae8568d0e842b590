package archive

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive

object ArchiveIcons {
    @JvmStatic fun archive() = vector.ImageVector(Icons.Outlined.Archive)
}
