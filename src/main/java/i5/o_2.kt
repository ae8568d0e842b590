package i5

/** A channel result (a library internal): a its value or its closed marker. */
class o_2(@JvmField val a: Any?)
