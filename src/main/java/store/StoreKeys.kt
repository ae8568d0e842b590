package store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import datastore.PreferenceKey

/**
 * The keys of a store of ids and per-id values (TackSuspendWork kind 4, which nothing constructs): the code names
 * neither key, so they stay unset.
 */
object StoreKeys {
    lateinit var idSet: PreferenceKey
    lateinit var valuePrefix: String
}

/** The key of one id's value: the prefix and the id. */
@Suppress("UNCHECKED_CAST")
fun scoped(prefix: String, id: String) = PreferenceKey(stringPreferencesKey(prefix + id) as Preferences.Key<Any>)
