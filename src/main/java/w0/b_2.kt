package w0

/** A boxed Offset: a = its packed value. */
class b_2(@JvmField val a: Long)
