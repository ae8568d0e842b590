/*
 * Implements six orderings over untyped values in one Comparator, switching on kind at every call:
 * byte arrays, priority items, indexed items, draw-order nodes, numeric pairs and entries. Each
 * argument is cast to the type its kind expects, so a mismatched element throws ClassCastException
 * instead of being ordered. Any kind outside 0 to 4 orders by entry position.
 */
package app.sort

import items.IndexedItem
import items.SortableItem
import nodes.DrawOrderNode
import state.Entry

/** Several orderings in one class; [kind] selects which one [compare] applies. */
class SortComparator(val kind: Int) : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int {
        when (kind) {
            0 -> {
                // Shorter arrays first, then byte by byte.
                val bytes = first as ByteArray
                val bytes2 = second as ByteArray
                // Length decides first, so a 2-byte array sorts before any 3-byte array whatever
                // its content.
                if (bytes.size != bytes2.size) {
                    return bytes.size - bytes2.size
                }
                for (i in bytes.indices) {
                    val b = bytes[i]
                    val b2 = bytes2[i]
                    if (b != b2) {
                        // Bytes are signed, so -1 sorts before 1; subtracting two bytes yields an
                        // Int, so the result cannot wrap.
                        return b - b2
                    }
                }
                return 0
            }
            1 -> {
                // Descending by priority.
                val sortableItem = first as SortableItem
                val sortableItem2 = second as SortableItem
                // The arguments are swapped, so priority 5 sorts before priority 2.
                return sortableItem2.priority.compareTo(sortableItem.priority)
            }
            2 -> {
                val indexedItem = first as IndexedItem
                val indexedItem2 = second as IndexedItem
                return indexedItem.index.compareTo(indexedItem2.index)
            }
            3 -> {
                // By z-index; equal z-indices fall back to draw order.
                val firstNode = first as DrawOrderNode
                val secondNode = second as DrawOrderNode
                val zIndex = firstNode.delegate.layout.zIndex
                val zIndex2 = secondNode.delegate.layout.zIndex
                if (zIndex == zIndex2) {
                    // On a z-index tie, the lower drawOrder comes first.
                    return firstNode.drawOrder.compareTo(secondNode.drawOrder)
                }
                return zIndex.compareTo(zIndex2)
            }
            4 -> {
                // By the span between each pair's first and second value.
                val pair = first as Pair<*, *>
                val pair2 = second as Pair<*, *>
                // The span is second minus first. For example, (2, 7) spans 5 and (0, 3) spans 3,
                // so (0, 3) sorts first.
                return (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                    ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }
            else -> {
                val entry = first as Entry
                val entry2 = second as Entry
                return entry.position.compareTo(entry2.position)
            }
        }
    }
}
