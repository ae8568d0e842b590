package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Notes

/** The checklist-to-text switch's icon. */
object TextIcons {
    @JvmStatic val text get() = vector.IconImageVector(Icons.AutoMirrored.Outlined.Notes)
}
