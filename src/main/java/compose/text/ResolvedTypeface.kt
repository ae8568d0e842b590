package compose.text

/** A typeface resolved once and for all (a library internal). */
class ResolvedTypeface(@JvmField val typeface: Any)
