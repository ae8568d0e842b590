package geometry

/** A solid colour fill (a packed colour), as the toolbar's icon paths take it. */
class SolidColor(@JvmField val color: Long)
