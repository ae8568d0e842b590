package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A horizontal arrangement (the real one): a its spacing in dp, c arranges sizes into positions. */
class f_2(@JvmField val real: Arrangement.Horizontal) {
    fun a(): Float = real.spacing.value

    fun c(density: Density, total: Int, sizes: IntArray, direction: LayoutDirection, positions: IntArray) =
        with(real) { density.arrange(total, sizes, direction, positions) }
}
