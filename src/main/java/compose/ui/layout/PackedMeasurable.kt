// A measurable: e = measure(constraints), giving a placeable of width f and height g.
package compose.ui.layout

import compose.ui.unit.PackedConstraints

interface PackedMeasurable {
    fun e(constraints: PackedConstraints): Placed

    interface Placed {
        val f: Int
        val g: Int
    }
}
