package app.tasks

/** Closes a web socket (reason, code), as O5.f_2 does. */
fun okhttp3.WebSocket.b(reason: String?, code: Int) = O5.f_2(this).b(reason, code)
