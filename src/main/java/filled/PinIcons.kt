package filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin

/** The pinned note's icon. */
object PinIcons {
    @JvmStatic fun pushPin() = vector.ImageVector(Icons.Filled.PushPin)
}
