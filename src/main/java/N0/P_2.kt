// A measurable: e = measure(constraints), giving a placeable of width f and height g.
package N0

interface P_2 {
    fun e(constraints: m1.a_2): Placed

    interface Placed {
        val f: Int
        val g: Int
    }
}
