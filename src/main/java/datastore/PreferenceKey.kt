package datastore

import androidx.datastore.preferences.core.Preferences

/** DataStore's Preferences.Key, as Java code names it. */
class PreferenceKey(@JvmField val key: Preferences.Key<Any>)
