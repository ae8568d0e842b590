package H4

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** A store's migrations; DEFAULT has none. */
class Fetcher(@JvmField val migrations: List<DataMigration<Preferences>>) {
    companion object {
        @JvmField val DEFAULT = Fetcher(emptyList())
    }
}
