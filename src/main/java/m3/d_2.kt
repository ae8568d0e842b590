package m3

/** A painter's input (a library internal): a the image loader, b the request. */
class d_2(@JvmField val a: Any?, @JvmField val b: Any?)
