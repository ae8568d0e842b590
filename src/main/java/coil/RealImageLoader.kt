package coil

import coil3.request.ImageRequest

/**
 * Coil's image loader implementation (a library internal): its options (coroutineContext the lazy coroutine
 * context); execute runs a request of a type, or executes a request.
 */
abstract class RealImageLoader {
    abstract val options: Options

    abstract suspend fun execute(request: ImageRequest, type: Int): Any?

    abstract suspend fun execute(request: ImageRequest): Any?

    class Options(@JvmField val coroutineContext: Lazy<*>)
}
