package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i {
    /** Arrangement.spacedBy in dp. */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    // The version card's names: Arrangement.Start and Top.
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
