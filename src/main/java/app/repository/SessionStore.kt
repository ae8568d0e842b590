package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import network.api.ApiJson.json
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonPrimitive

class SessionStore(private val context: Context) {

    val tokenKey = stringPreferencesKey("token")
    /** [tokenKey], as the token's save (TackSuspendWork kind 5) reads it. */
    @JvmField val key = tokenKey
    @JvmField val userKey = stringPreferencesKey("user")
    val syncCursorKey = stringPreferencesKey("sync_cursor")

    /**
     * Set only by loadToken; saveToken leaves it unchanged until the next load.
     */
    @Volatile
    var cachedToken: String? = null
        private set

    /**
     * Emits null while no user is stored; malformed user JSON makes decoding throw.
     */
    val stateFlow: Flow<User?> =
        context.store.data.map { prefs ->
            prefs[userKey]?.let { json.decodeFromString(User.serializer(), it) }
        }

    suspend fun loadToken() {
        cachedToken = context.store.data.first()[tokenKey]
    }

    /** [loadToken], under the name TackApp calls at start. */
    suspend fun restore() = loadToken()

    suspend fun saveToken(token: String) {
        context.store.edit { it[tokenKey] = token }
    }

    /**
     * "0" when no cursor is stored, so sync starts from the beginning.
     */
    suspend fun getSyncCursor(): String {
        return context.store.data.first()[syncCursorKey] ?: "0"
    }

    suspend fun saveUser(user: User) {
        context.store.edit { it[userKey] = json.encodeToString(User.serializer(), user) }
    }

    /** The signed-in user as a state (null until the store is read, or when signed out). */
    val currentUser: StateFlow<User?> by lazy { stateFlow.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null) }

    /** The token as last loaded; null until loadToken (or save) runs, and after clear. */
    val token: String? get() = cachedToken

    /** Stores a sign-in (token and user; the sync cursor starts over) and loads the token. */
    suspend fun save(token: String, user: User) {
        context.store.edit(UserWriteAction(this, token, user))
        loadToken()
    }

    suspend fun cursor(): String = getSyncCursor()

    suspend fun setCursor(cursor: String) {
        context.store.edit { it[syncCursorKey] = cursor }
    }

    /** Signs out: drops the token, the user and the cursor. */
    suspend fun clear() {
        context.store.edit { it.clear() }
        cachedToken = null
    }

    /** The stored user under the name the history screen reads (the settings screen reads currentUser). */
    val syncSignal: Flow<User?> get() = stateFlow

    /** A label's auto-apply as the toggle calls it on `app.repository` (SuspendActionLambda 3): the notes repository's. */
    suspend fun setAutoApply(label: notesdb.Label, auto: Boolean): Boolean =
        (context.applicationContext as com.velvedor.app.TackApp).database.setLabelAuto(label, auto)

    /** The settings screen's change of one setting: the app's SettingsRepository.updateSetting (this store is the app's). */
    suspend fun updateSetting(key: String, value: Any?) =
        (context as TackApp).settingsRepository.updateSetting(key, if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value as String?))

    /** [stateFlow], as the labels screen reads the user. */
    val userFlow: Flow<User?> get() = stateFlow
}
