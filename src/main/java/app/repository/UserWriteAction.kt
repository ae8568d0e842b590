/*
 * This edit block for the session DataStore records a sign-in. It writes the token and the
 * JSON-encoded user under SessionStore's keys and removes the sync cursor. SessionStore.save
 * passes it to edit, so all three changes commit together.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.api.ApiJson.json
import com.velvedor.app.data.remote.User

class UserWriteAction(

    private val session: SessionStore,

    private val token: String,

    private val user: User,

) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[session.tokenKey] = token
        prefs[session.userKey] = json.encodeToString(User.serializer(), user)
        // Without a stored cursor the next sync starts from "0".
        prefs.remove(session.syncCursorKey)
    }

}
