/*
 * Builds random UUID strings whose first six bytes hold the current Unix time in milliseconds, so
 * ids sort roughly by creation time; version and variant bits are then set before formatting.
 */
package app.repository

import java.security.SecureRandom
import java.util.UUID

/** UUIDv7-style ids: time-sortable with a leading Unix-millis prefix. */
internal object UuidGenerator {
    private val random = SecureRandom()

    /** NoteRepository's name for [newUuid]. */
    fun createV7(): String = newUuid()

    @JvmStatic
    fun newUuid(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        val millis = System.currentTimeMillis()
        for (i in 0 until 6) {
            // Big-endian: i = 0 writes bits 47..40 of millis and i = 5 the lowest byte, replacing
            // random bytes.
            bytes[i] = (millis shr (8 * (5 - i))).toByte()
        }
        bytes[6] = ((bytes[6].toInt() and 0x0F) or 0x70).toByte() // version 7
        bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte() // variant
        // Masking with 0xFF stops negative bytes from sign-extending into the higher bits.
        val high = bytes.copyOfRange(0, 8).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
        val low = bytes.copyOfRange(8, 16).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
        return UUID(high, low).toString()
    }
}
