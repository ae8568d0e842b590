package W1

import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer

/** The preferences serializer (the real PreferencesSerializer), as the loader names it. */
object Dispatcher : OkioSerializer<Preferences> by PreferencesSerializer
