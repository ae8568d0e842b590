package S2

/** A paragraph's typeface lookup (a library internal): g its typeface cache (an i1.c_2). */
class a_2(@JvmField val g: Any)
