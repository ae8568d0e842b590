package app.encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** kotlinx.serialization's CompositeDecoder. */
typealias SerialDecoder = CompositeDecoder

/** kotlinx.serialization's CompositeEncoder, taking the index first. */
class SerialEncoder(val encoder: CompositeEncoder) {
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) =
        encoder.encodeIntElement(descriptor, index, value)
}
