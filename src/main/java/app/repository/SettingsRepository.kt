/*
 * Keeps the signed-in user's settings in the session store in step with the server: updateSetting
 * stores the change locally first, sends only that key, then saves the server's user or restores
 * the earlier one and posts an error.
 */
package app.repository

import app.messages.MessageBus
import com.velvedor.app.data.remote.Settings
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import network.api.ApiJson
import network.api.NoteApi
import java.io.IOException

/** Settings change optimistically in the local session and are then confirmed by the server. */
class SettingsRepository(
    private val api: NoteApi,
    private val session: SessionStore,
    private val messages: MessageBus,
) {

    suspend fun refreshUser() {
        if (session.cachedToken == null) return
        // A failed or empty fetch leaves the stored user unchanged.
        session.saveUser(runCatching { api.getCurrentUser().data }.getOrNull() ?: return)
    }

    suspend fun updateSetting(key: String, value: JsonPrimitive) {
        val user = session.stateFlow.first() ?: return
        val current = ApiJson.json.encodeToJsonElement(user.settings).jsonObject
        // Lays the one key over the current settings as JSON, so only that field changes and the
        // rest keep their values.
        val optimistic = ApiJson.json.decodeFromJsonElement<Settings>(
            JsonObject(current + (key to value)),
        )
        session.saveUser(user.copy(settings = optimistic))
        try {
            // The body carries only the changed key, as {"settings": {key: value}}.
            val body = JsonObject(mapOf("settings" to JsonObject(mapOf(key to value))))
            val confirmed = api.updateCurrentUser(body).body()?.data
            if (confirmed != null) {
                session.saveUser(confirmed)
            } else {
                // A missing body or data counts as a rejection.
                session.saveUser(user)
                messages.error("That setting couldn’t be saved.")
            }
        } catch (e: IOException) {
            // Roll back the optimistic change.
            session.saveUser(user)
            messages.error("Changing settings needs a connection.")
        }
    }
}
