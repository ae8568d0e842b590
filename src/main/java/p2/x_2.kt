package p2

/** A boxed value (a library internal): a the value handed to the session's timer. */
class x_2(@JvmField val a: Any?)
