@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE") // internal library types
package app.flow

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InitializerApi
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/** A store (the real DataStoreImpl) on [store]'s storage, run in [scope] after its init tasks. */
class PreferencesStore(
    store: PreferencesStorage,
    actions: List<suspend (InitializerApi<Preferences>) -> Unit>,
    corruptionHandler: CorruptionHandler<Preferences>,
    scope: CoroutineScope,
) : DataStore<Preferences> by DataStoreImpl(store.storage, actions, corruptionHandler, scope)
