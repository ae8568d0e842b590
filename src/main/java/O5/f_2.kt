package O5

import okhttp3.WebSocket

/** OkHttp's real web socket, as the minified build names it: b closes it (reason, code), f sends a text. */
class f_2(private val socket: WebSocket) : y5.I_2, WebSocket by socket {
    fun b(reason: String?, code: Int) = socket.close(code, reason)

    fun f(text: String) = socket.send(text)
}
