package app.widget.action

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** A store's file producer (kind 1: the preferences file of [name], for app.loader.ImageLoaderFactory). */
class StoreFileProducer(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val name: String) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(name)
}
