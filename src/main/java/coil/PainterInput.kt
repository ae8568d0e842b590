package coil

/** A painter's input (a library internal): the image loader and the request. */
class PainterInput(@JvmField val imageLoader: Any?, @JvmField val request: Any?)
