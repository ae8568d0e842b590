/*
 * Encodes an IntArray as indexed int elements and decodes by appending each read value into an
 * IntArrayBuilder at its current size, which then advances by one.
 */
package app.intarray

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Serializer for 'IntArray'. */
object IntArraySerializer: PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerial) {
  override fun empty(): IntArray = intArrayOf()

  override fun readElement(
    decoder: CompositeDecoder,
    index: Int,
    builder: IntArrayBuilder
  ) {
    val value = decoder.decodeIntElement(descriptor, index)
    builder.checkCapacity()
    builder.elements[builder.size++] = value
  }

  override fun sizeOf(collection: IntArray): Int = collection.size

  override fun toBuilder(collection: IntArray): IntArrayBuilder = IntArrayBuilder().apply {
    elements = collection
    size = collection.size
    // Gives small arrays room to append: 3 elements grow to max(6, 10) = 10 slots, while arrays of
    // 10 or more are kept uncopied.
    ensureCapacity(10)
  }

  override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
    for (i in 0 until size) {
      encoder.encodeIntElement(descriptor, i, content[i])
    }
  }
}
