/*
 * Growable int buffer: capacity at least doubles when grown, and toArray copies out only the first
 * size slots.
 */
package app.intarray

import kotlin.math.max

class IntArrayBuilder: ArrayBuilder() {
  lateinit var elements: IntArray
  override var size: Int = 0

  override fun toArray(): IntArray = elements.copyOf(size)

  override fun ensureCapacity(requestedSize: Int) {
    if (elements.size < requestedSize) {
      elements = elements.copyOf(max(elements.size * 2, requestedSize))
    }
  }
}
