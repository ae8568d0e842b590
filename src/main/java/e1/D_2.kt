package e1

/** A typeface resolved once and for all (a library internal): f the typeface. */
class D_2(@JvmField val f: Any)
