package compose.foundation

/**
 * A scrollable state (a library internal): scrollScope its current scroll scope, scrollingScope its scrolling scope;
 * f scrolls with a priority.
 */
abstract class ScrollingLogic {
    abstract var scrollScope: androidx.compose.foundation.gestures.ScrollScope?
    abstract val scrollingScope: ScrollingScope

    abstract suspend fun f(priority: androidx.compose.foundation.MutatePriority, block: suspend (Any?) -> Unit)

    // SingleArgumentCallback's last kind (a library internal nothing builds).
    open fun e(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun g(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    // ScreenLambda3 kind 12 (a library internal nothing builds): c scrolls by an offset, d reverses a delta if needed,
    // h and g turn a delta into an offset and back.
    open fun c(scope: Any?, offset: Long, source: Int): Long = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun d(value: Float): Float = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun h(value: Float): Long = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun g(offset: Long): Float = throw UnsupportedOperationException("a library internal the code doesn't give")
}
