package text

/** A paragraph's typeface lookup (a library internal): typefaceCache its typeface cache (a compose.ui.text.font.TypefaceCache). */
class TypefaceLookup(@JvmField val typefaceCache: Any)
