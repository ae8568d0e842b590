package h3

/** A WorkSpec's generational id: a its id, b its generation. */
class j_2(@JvmField val a: String, @JvmField val b: Int)
