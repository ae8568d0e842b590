// SwitchedFunction0 kind 6 (a library internal nothing constructs): an HTTP/2 connection's ping.
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** A connection: its writer pings; close ends it with the codes and the cause. */
interface SocketConnection {
    val writer: Writer

    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?)

    interface Writer {
        fun ping(payload1: Int, payload2: Int, ack: Boolean)
    }
}
