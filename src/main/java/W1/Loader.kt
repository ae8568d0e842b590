@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE") // internal library types
package W1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences

/** A preferences store (the real PreferenceDataStore) around [delegate]. */
class Loader(delegate: DataStore<Preferences>) : DataStore<Preferences> by PreferenceDataStore(delegate)
