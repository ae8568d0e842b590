package z3

import coil3.request.ImageRequest

/** An image request (the real ImageRequest): a its context, c its target. */
class g_2(@JvmField val real: ImageRequest) {
    val a get() = real.context
    val c get() = real.target
}
