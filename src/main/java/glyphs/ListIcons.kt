package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Checklist

/** The text-to-checklist switch's icon. */
object ListIcons {
    @JvmStatic val list get() = vector.IconImageVector(Icons.Outlined.Checklist)
}
