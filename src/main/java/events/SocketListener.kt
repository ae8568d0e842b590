package events

import app.repository.RealtimeClient
import app.ui.notes.PusherAuthCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.api.ApiJson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The realtime socket's listener (Pusher protocol 7): once the connection is established the private [channel] is
 * authorised and subscribed (PusherAuthCoroutine kind 2), and each event on the channel asks the client's dispatcher
 * for a sync. [connected] completes when the socket ends: true when it closed, false when it failed or was refused.
 */
class SocketListener : WebSocketListener() {
    lateinit var client: RealtimeClient
    lateinit var state: kotlin.jvm.internal.Ref.ObjectRef<Any?>
    lateinit var channel: String
    lateinit var connected: CompletableDeferred<Boolean>

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = runCatching { ApiJson.json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val event = (message["event"] as? JsonPrimitive)?.content
        when {
            event == "pusher:connection_established" -> {
                // data is a JSON object sent as a string.
                val data = (message["data"] as? JsonPrimitive)?.content ?: return
                val socketId = (ApiJson.json.parseToJsonElement(data) as? JsonObject)?.get("socket_id")?.jsonPrimitive?.content ?: return
                state.element = socketId
                client.scope.launch { PusherAuthCoroutine(client, webSocket, socketId, channel, null, 2).invoke(this, null) }
            }
            event == "pusher:error" -> connected.complete(false)
            (message["channel"] as? JsonPrimitive)?.content == channel && event?.startsWith("pusher") == false ->
                client.scope.launch { client.dispatcher.changed() }
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        connected.complete(true)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (response?.code == 401) client.scope.launch { client.dispatcher.unauthorized() }
        connected.complete(false)
    }
}
