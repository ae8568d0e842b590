package o3

import P5.BufferedSource
import okio.FileSystem

/** coil's DataSource. */
class DataSource(@JvmField val source: coil3.decode.DataSource) {
    companion object {
        @JvmField
        val MEMORY = DataSource(coil3.decode.DataSource.MEMORY)
    }
}

/** coil's ByteBufferMetadata. */
class ByteBufferMetadata(byteBuffer: java.nio.ByteBuffer) {
    @JvmField
    val metadata = coil3.decode.ByteBufferMetadata(byteBuffer)
}

/** coil's ImageSource of a buffered source. */
class SourceHolder(source: BufferedSource, fileSystem: FileSystem, metadata: ByteBufferMetadata?) {
    @JvmField
    val imageSource = coil3.decode.ImageSource(source.source, fileSystem, metadata?.metadata)
}
