package v

/**
 * A scrollable state (a library internal): k its current scroll scope, l its scrolling scope; f scrolls with a
 * priority.
 */
abstract class u0_2 {
    abstract var k: a0_2?
    abstract val l: s0_2

    abstract suspend fun f(priority: androidx.compose.foundation.MutatePriority, block: suspend (Any?) -> Unit)

    // ContentLambda2's last kind (a library internal nothing builds).
    open fun e(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun g(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    // ScreenLambda3 kind 12 (a library internal nothing builds): c scrolls by an offset, d reverses a delta if needed,
    // h and g turn a delta into an offset and back.
    open fun c(scope: Any?, offset: Long, source: Int): Long = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun d(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun h(value: Float): Long = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun g(offset: Long): Float = throw UnsupportedOperationException("a library internal the code doesn't give")
}
