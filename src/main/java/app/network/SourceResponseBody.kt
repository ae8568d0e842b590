/*
 * Wraps an okio BufferedSource so closing this body closes the source.
 */
package app.network

import okio.BufferedSource

data class SourceResponseBody(
    val source: BufferedSource
) : AutoCloseable {
    override fun close() {
        this.source.close()
    }
}
