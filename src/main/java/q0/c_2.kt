package q0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val r: Alignment.Horizontal = Alignment.Start

    // The version card's names.
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Top (the swatch row's). */
    @JvmField val o: Alignment.Vertical = Alignment.Top
}
