// The label rows' icon: a material icon.
package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.ui.graphics.vector.ImageVector

val labelIcon: ImageVector get() = Icons.AutoMirrored.Outlined.Label
