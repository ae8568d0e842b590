package m1

/** A boxed DpSize: a its packed value. */
class h_2(@JvmField val a: Long)
