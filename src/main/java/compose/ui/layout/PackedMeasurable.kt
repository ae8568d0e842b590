// A measurable: measure(constraints), giving a placeable of a width and a height.
package compose.ui.layout

import compose.ui.unit.PackedConstraints

interface PackedMeasurable {
    fun measure(constraints: PackedConstraints): Placed

    interface Placed {
        val width: Int
        val height: Int
    }
}
