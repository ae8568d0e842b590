package app.intarray

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** The element serializer of an IntArray. */
val IntSerial: KSerializer<Int> = Int.serializer()

/** A growing primitive array (kotlinx.serialization's own is internal to it). */
abstract class ArrayBuilder {
    abstract val size: Int

    abstract fun toArray(): Any

    abstract fun ensureCapacity(requestedSize: Int)

    /** Room for one more element. */
    fun checkCapacity() = ensureCapacity(size + 1)
}

/** A primitive array's serializer, by its element's (kotlinx.serialization's own is internal to it). */
abstract class PrimitiveArraySerializer<E, A, B : ArrayBuilder>(element: KSerializer<E>) {
    val descriptor: SerialDescriptor = element.descriptor

    abstract fun empty(): A

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: B)

    abstract fun sizeOf(collection: A): Int

    abstract fun toBuilder(collection: A): B

    abstract fun writeContent(encoder: CompositeEncoder, content: A, size: Int)
}
