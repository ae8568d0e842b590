package z3

import coil3.Image

/** A failed image result: a the error image, b the request. */
class c_2(@JvmField val a: Image?, @JvmField val b: g_2) : j_2()
