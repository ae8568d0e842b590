package compose.foundation.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A horizontal arrangement (the real one): spacingDp its spacing in dp, arrange arranges sizes into positions. */
class HorizontalArrangementAdapter(@JvmField val real: Arrangement.Horizontal) {
    fun spacingDp(): Float = real.spacing.value

    fun arrange(density: Density, total: Int, sizes: IntArray, direction: LayoutDirection, positions: IntArray) =
        with(real) { density.arrange(total, sizes, direction, positions) }
}
