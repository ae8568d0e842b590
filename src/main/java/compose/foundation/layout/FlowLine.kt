// A measured line of a flow layout (UiCallback kind 3): e its placeables' packed sizes, b() how many, d(i) one.
package compose.foundation.layout

class FlowLine(@JvmField val e: Sizes?) {
    class Sizes(private val sizes: LongArray) {
        fun b(): Int = sizes.size

        fun d(index: Int): Long = sizes[index]
    }
}
