package U3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** Statics merged by the minifier: resolveCacheFile is a preferences store's file (the real preferencesDataStoreFile). */
object StringCheck {
    @JvmStatic
    fun resolveCacheFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)
}
