@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE") // internal library types
package B2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** A store's corruption handler (kind 29: the real NoOpCorruptionHandler, which lets the exception through). */
class Keyer(@JvmField val kind: Int) : CorruptionHandler<Preferences> {
    override suspend fun handleCorruption(ex: CorruptionException): Preferences = NoOpCorruptionHandler<Preferences>().handleCorruption(ex)
}
