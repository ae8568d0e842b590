package store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of a store of ids and per-id values (TackSuspendWork kind 4, which nothing constructs): the code names
 * neither key, so they stay unset.
 */
object StoreKeys {
    lateinit var idSet: Preferences.Key<Set<String>>
    lateinit var valuePrefix: String
}

/** The key of one id's value: the prefix and the id. */
fun scoped(prefix: String, id: String) = stringPreferencesKey(prefix + id)
