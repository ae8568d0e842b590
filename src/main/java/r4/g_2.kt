package r4

/** A label suggestion (StateLambda 5, 6): b the label's name. */
class g_2(@JvmField val b: String)
