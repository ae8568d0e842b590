/*
 * Writes a 44-byte RIFF/WAVE header for 16 kHz mono 16-bit PCM, then each sample clamped to -1..1,
 * scaled by 32767 and stored as a little-endian short. Sizes follow the sample count: 800 samples
 * give 1600 data bytes, a RIFF size of 1636 and a 1644-byte array.
 */
package dictation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Frames mono PCM as a canonical 16 kHz, 16-bit WAV upload body. */
internal object WavEncoder {
    fun encodeWav(samples: FloatArray): ByteArray {
        val pcmBytes = samples.size * 2
        val buffer =
            ByteBuffer.allocate(44 + pcmBytes).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + pcmBytes)
        buffer.put("WAVE".toByteArray())
        buffer
            .put("fmt ".toByteArray())
            .putInt(16)
            .putShort(1)
            .putShort(1)
            .putInt(16_000)
            .putInt(32_000)
            .putShort(2)
            .putShort(16)
        buffer.put("data".toByteArray()).putInt(pcmBytes)
        samples.forEach { sample ->
            val clamped = sample.coerceIn(-1f, 1f)
            buffer.putShort((clamped * Short.MAX_VALUE).toInt().toShort())
        }
        return buffer.array()
    }
}
