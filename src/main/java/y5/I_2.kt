package y5

/** OkHttp's WebSocket, as the minified build names it. */
interface I_2 : okhttp3.WebSocket
