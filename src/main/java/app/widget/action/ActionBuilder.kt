package app.widget.action

import android.content.Context
import java.io.File

/** A store's file producer (kind 1: the preferences file of [name], for app.loader.ImageLoaderFactory). */
class ActionBuilder(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val name: String) : () -> File {
    override fun invoke(): File = U3.StringCheck.resolveCacheFile(context, name)
}
