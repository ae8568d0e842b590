// A stand-in for the app's server, for tests and local runs: the Pusher-protocol (7) websocket, the
// broadcasting-auth signature and the "notes.changed" events on private-users.{id}.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

const val EVENT_NAME = "notes.changed"

internal class Realtime(private val srv: StandInServer) {
    val key = "standin-key"
    private val secret = "standin-secret"
    private class Sock(val id: String, val ws: WebSocket, val channels: MutableSet<String> = mutableSetOf())
    private val sockets = mutableMapOf<WebSocket, Sock>() // guarded by srv.lock

    fun sign(socketId: String, channel: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return "$key:" + mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** POST /api/broadcasting/auth: only the signed-in user's own channel is signed. */
    fun authorize(r: Req, u: Account): MockResponse {
        val form = r.form()
        val socketId = form["socket_id"].orEmpty()
        val channel = form["channel_name"].orEmpty()
        if (!Regex("^\\d+\\.\\d+$").matches(socketId)) throw invalid("socket_id", "Missing socket id.")
        if (channel != "private-users.${u.id}") throw fail(403, "You can't listen on that channel.")
        return ok(buildJsonObject { put("auth", sign(socketId, channel)) })
    }

    /** GET /app/{key}: the realtime key from config; a valid bearer token is accepted in its place too. */
    fun upgrade(appKey: String): MockResponse {
        val known = appKey == key || appKey in srv.tokens
        return MockResponse().withWebSocketUpgrade(listener(appKey, known))
    }

    private fun listener(appKey: String, known: Boolean) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!known) {
                send(webSocket, "pusher:error", buildJsonObject { put("code", 4001); put("message", "App key $appKey not known") })
                webSocket.close(4001, "unknown app key")
                return
            }
            val id = "${rng.nextInt(1_000_000_000)}.${rng.nextInt(1_000_000_000)}"
            synchronized(srv.lock) { sockets[webSocket] = Sock(id, webSocket) }
            send(webSocket, "pusher:connection_established",
                JsonPrimitive(buildJsonObject { put("socket_id", id); put("activity_timeout", 120) }.toString()))
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(srv.lock) {
            val sock = sockets[webSocket] ?: return
            val msg = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val data = msg["data"].let { d -> if (d is JsonPrimitive && d.isString) runCatching { Json.parseToJsonElement(d.content) }.getOrNull() else d }
            val obj = data as? JsonObject ?: JsonObject(emptyMap())
            // Only ping, subscribe and unsubscribe are handled here, and every other event gets no
            // reply and goes nowhere. A Pusher server relays client events (names starting
            // "client-") on private channels to the channel's other subscribers, but this stub
            // drops them.
            when (msg.str("event")) {
                "pusher:ping" -> send(webSocket, "pusher:pong", JsonPrimitive("{}"))
                "pusher:subscribe" -> {
                    val channel = obj.str("channel").orEmpty()
                    val needsAuth = channel.startsWith("private-")
                    if (channel.isEmpty() || (needsAuth && obj.str("auth") != sign(sock.id, channel))) {
                        send(webSocket, "pusher:error", buildJsonObject { put("code", 4009); put("message", "Invalid signature for $channel") })
                    } else {
                        sock.channels += channel
                        send(webSocket, "pusher_internal:subscription_succeeded", JsonPrimitive("{}"), channel)
                    }
                }
                "pusher:unsubscribe" -> sock.channels.remove(obj.str("channel"))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(srv.lock) { sockets.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(srv.lock) { sockets.remove(webSocket) }
        }
    }

    private fun send(ws: WebSocket, event: String, data: JsonElement, channel: String? = null) {
        ws.send(buildJsonObject {
            put("event", event)
            if (channel != null) put("channel", channel)
            put("data", data)
        }.toString())
    }

    /** Sends one event per user whose notes or labels changed during the call (caller holds srv.lock). */
    fun flush() {
        for ((uid, ids) in srv.pending) {
            val channel = "private-users.$uid"
            val data = JsonPrimitive(buildJsonObject { put("ids", JsonArray(ids.map { JsonPrimitive(it) })) }.toString())
            sockets.values.filter { channel in it.channels }.forEach { send(it.ws, EVENT_NAME, data, channel) }
        }
        srv.pending.clear()
    }

    fun closeAll() = synchronized(srv.lock) {
        sockets.keys.toList().forEach { it.close(1001, "server shutting down") }
        sockets.clear()
    }
}
