package compose.ui.text.font

/** A typeface cache (a library internal): e its font resolver (a compose.text.FontResolver), j the newest resolved entry (an h3.u_2). */
class TypefaceCache(@JvmField val e: Any, @JvmField var j: Any? = null)
