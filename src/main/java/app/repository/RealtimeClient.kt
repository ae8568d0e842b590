/*
 * Opens a realtime WebSocket for the signed-in user. connectIfNeeded launches connectSocket unless
 * the current job is still active. connectSocket builds the socket URL with the token in it, hands
 * a SocketListener the channel and a deferred, then suspends until that deferred completes. While
 * it waits, a ping coroutine runs and a closer coroutine stands by. Both are cancelled when the
 * wait ends, which closes the socket and clears pendingToken.
 */
package app.repository

import app.widget.action.ActionCoroutine
import events.SocketListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.api.ServerRoot
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import sync.SyncDispatcher

class RealtimeClient(
    @JvmField val httpClient: OkHttpClient,
    private val session: SessionStore,
    val scope: CoroutineScope,
    private val tokenSource: suspend () -> String?,
    val dispatcher: SyncDispatcher,
) {

    var socket: WebSocket? = null

    private var refreshJob: Job? = null

    @Volatile var pendingToken: String? = null

    // The names sign-out (TaskCoroutine 5) and the ping (ActionCoroutine 14) use.
    val webSocket get() = socket
    /**
     * This is an alias of refreshJob, so assigning it changes what connectIfNeeded treats as the
     * running connection.
     */
    var syncJob: Job?
        get() = refreshJob
        set(value) { refreshJob = value }
    /** The connection sign-out lets go of (nothing else holds one). */
    var connection: Any? = null

    fun connectIfNeeded() {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch { connectSocket() }
    }

    private suspend fun connectSocket(): Boolean {
        // Returns false without connecting when there is no token, no stored user, or a user id
        // that is zero or negative.
        val token = tokenSource() ?: return false
        val user = session.stateFlow.first() ?: return false
        val userId = user.id.takeIf { it > 0L } ?: return false

        // For user id 42, this is private-users.42.
        val channel = "private-users.$userId"
        val connected = CompletableDeferred<Boolean>()
        val state = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // An https root becomes wss, because replace swaps every "http".
        val url = ServerRoot.url("https://sync.example").replace("http", "ws") +
            "/app/$token?protocol=7&client=tack-android&version=0.35.0"
        val request = Request.Builder().url(url).build()
        val listener = SocketListener()
        listener.client = this
        listener.state = state
        listener.channel = channel
        listener.connected = connected
        socket = httpClient.newWebSocket(request, listener)
        // Closes the socket when the connection coroutine is cancelled.
        val closer = scope.launch {
            try {
                awaitCancellation()
            } finally {
                // 1000 is the WebSocket normal-closure code; this runs when the closer is
                // cancelled in the finally below.
                socket?.close(1000, null)
            }
        }
        // The ping every 30 s (ActionCoroutine 14) while this connection lasts.
        val ping = scope.launch { ActionCoroutine(14, null, this@RealtimeClient)(this) }
        try {
            return connected.await()
        } finally {
            ping.cancel()
            closer.cancel()
            pendingToken = null
        }
    }

    private companion object {
        /** [connectSocket] as its resume state (ConnectSocketContinuation) re-enters it. */
        @JvmStatic
        suspend fun connectSocket(client: RealtimeClient) = client.connectSocket()
    }
}
