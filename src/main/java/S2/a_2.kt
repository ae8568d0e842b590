package S2

import compose.ui.text.font.TypefaceCache

/** A paragraph's typeface lookup (a library internal): g its typeface cache (a TypefaceCache). */
class a_2(@JvmField val g: Any)
