package host

import android.Manifest
import android.app.Activity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The phone's microphone under Robolectric (the start command's `microphone <file>`, and tests): a source for
 * Robolectric's ShadowAudioRecord, so that the app's AudioRecord hears these 16 kHz mono samples as they play, then
 * silence.
 */
class Microphone(private val samples: ShortArray) : ShadowAudioRecord.AudioRecordSource {
    private var heard = 0

    override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
        for (i in 0 until size) buffer[offset + i] = samples.getOrElse(heard + i) { 0 }
        heard += size
        Thread.sleep(size * 1000L / RATE)
        return size
    }

    companion object {
        const val RATE = 16_000
        private var answered: ShadowActivity.PermissionsRequest? = null

        /** The samples of a 16-bit PCM WAV file, 16 kHz mono. */
        fun read(file: File): ShortArray {
            val bytes = file.readBytes()
            val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            check(bytes.size > 12 && String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") { "$file is not a WAV file" }
            var at = 12
            while (at + 8 <= bytes.size) {
                val size = wav.getInt(at + 4)
                when (String(bytes, at, 4)) {
                    "fmt " -> check(wav.getShort(at + 10).toInt() == 1 && wav.getInt(at + 12) == RATE && wav.getShort(at + 22).toInt() == 16) {
                        "$file: the microphone hears 16 kHz mono 16-bit PCM"
                    }
                    "data" -> return ShortArray(minOf(size, bytes.size - at - 8) / 2) { wav.getShort(at + 8 + 2 * it) }
                }
                at += 8 + size + (size and 1)
            }
            error("$file holds no audio")
        }

        /** Hears [samples] from now on. */
        fun use(samples: ShortArray) = ShadowAudioRecord.setSource(Microphone(samples))

        /** The person allows the microphone when the app asks for it (the request it has pending, once). */
        fun allow(activity: Activity): Boolean {
            val asked = shadowOf(activity).lastRequestedPermission ?: return false
            if (asked === answered || Manifest.permission.RECORD_AUDIO !in asked.requestedPermissions) return false
            answered = asked
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            return true
        }
    }
}
