// A measured line of a flow layout (UiCallback kind 3): sizes its placeables' packed sizes, count() how many, get(i) one.
package compose.foundation.layout

class FlowLine(@JvmField val sizes: Sizes?) {
    class Sizes(private val sizes: LongArray) {
        fun count(): Int = sizes.size

        fun get(index: Int): Long = sizes[index]
    }
}
