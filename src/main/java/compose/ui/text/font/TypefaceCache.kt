package compose.ui.text.font

/** A typeface cache (a library internal): fontResolver its font resolver (a compose.text.FontResolver), newestEntry the newest resolved entry (a compose.text.TypefaceCacheEntry). */
class TypefaceCache(@JvmField val fontResolver: Any, @JvmField var newestEntry: Any? = null)
