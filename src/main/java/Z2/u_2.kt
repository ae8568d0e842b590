package Z2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.ui.graphics.vector.ImageVector

/** Statics merged by the minifier. */
object u_2 {
    /** The public-link icon (ShareSection). */
    @JvmStatic fun A(): ImageVector = Icons.Outlined.Link
}
