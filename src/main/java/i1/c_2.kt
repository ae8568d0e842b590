package i1

/** A typeface cache (a library internal): e its font resolver (an e1.k_2), j the newest resolved entry (a fonts.TypefaceCacheEntry). */
class c_2(@JvmField val e: Any, @JvmField var j: Any? = null)
