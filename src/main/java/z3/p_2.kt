package z3

import coil3.Image

/** A successful image result: a the image, b the request. */
class p_2(@JvmField val a: Image, @JvmField val b: g_2) : j_2()
