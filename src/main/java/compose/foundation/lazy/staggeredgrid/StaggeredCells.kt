package compose.foundation.lazy.staggeredgrid

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Density

/** A staggered grid's cells (the real StaggeredGridCells): calculateCrossAxisCellSizes gives the cells' cross-axis sizes. */
class StaggeredCells(@JvmField val real: StaggeredGridCells) {
    fun calculateCrossAxisCellSizes(density: Density, size: Int, spacing: Int): IntArray = with(real) { density.calculateCrossAxisCellSizes(size, spacing) }
}
