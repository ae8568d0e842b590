package app.flow

import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import okio.FileSystem
import okio.Path

/** A store's file storage (the real OkioStorage on the system file system); shared is that file system. */
class PreferencesStorage(serializer: OkioSerializer<Preferences>, producePath: () -> Path) {
    @JvmField val storage = OkioStorage(FileSystem.SYSTEM, serializer, producePath = producePath)

    companion object {
        @JvmField val shared: Any = FileSystem.SYSTEM
    }
}
