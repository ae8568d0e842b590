package text

/** A paragraph's typeface lookup (a library internal): typefaceCache its typeface cache (an i1.c_2). */
class TypefaceLookup(@JvmField val typefaceCache: Any)
