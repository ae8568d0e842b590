package datastore

import androidx.datastore.preferences.core.Preferences

/** DataStore's MutablePreferences, with the calls Java code makes. */
class MutablePreferences(@JvmField val preferences: androidx.datastore.preferences.core.MutablePreferences) {
    fun <T> put(key: Preferences.Key<T>, value: T) = preferences.set(key, value)

    operator fun get(key: PreferenceKey): Any? = preferences[key.key]

    operator fun set(key: PreferenceKey, value: Any) = preferences.set(key.key, value)

    fun toMutablePreferences() = MutablePreferences(preferences.toMutablePreferences())

    fun toPreferences() = preferences.toPreferences()
}
