package m1

/** Layout constraints (the real Constraints, packed in a). */
class a_2(@JvmField val a: Long)
