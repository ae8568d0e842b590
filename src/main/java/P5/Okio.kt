package P5

import okio.buffer

/** Okio's BufferedSource, as the minified build names it: the real one under it. */
open class BufferedSource(@JvmField val source: okio.BufferedSource) : AutoCloseable {
    override fun close() = source.close()
}

/** Okio's Buffer. */
class Buffer(@JvmField val buffer: okio.Buffer = okio.Buffer()) : BufferedSource(buffer) {
    fun write(bytes: ByteArray): Buffer = apply { buffer.write(bytes) }

    fun write(bytes: java.nio.ByteBuffer): Int = buffer.write(bytes)
}

/** Okio's Timeout. */
class Timeout(@JvmField val timeout: okio.Timeout) {
    companion object {
        @JvmField
        val NONE = Timeout(okio.Timeout.NONE)
    }
}

/** Okio's Source, read into the minified Buffer. */
interface Source : AutoCloseable {
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout
}

/** Okio's statics: buffer reads a source through okio's buffering. */
object Okio {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = BufferedSource(object : okio.Source {
        override fun read(sink: okio.Buffer, byteCount: Long) = source.read(Buffer(sink), byteCount)

        override fun timeout() = source.timeout().timeout

        override fun close() = source.close()
    }.buffer())
}
