package compose.foundation.gestures

/**
 * A drag-and-scroll state (a library internal): f its events, e its density, b its scrollable, g its job; a handles one
 * event; e(scope, delta) scrolls and gives what it used (UiCallback kind 9).
 */
abstract class DragScrollState {
    abstract val f: Any?
    abstract val e: Any?
    abstract val b: Any?
    abstract var g: Any?

    abstract fun e(scope: compose.foundation.ScrollingScope, delta: Float): Float


    /** Takes the next value (SingleArgumentCallback's last kind, a library internal nothing builds). */
    open fun i(value: Any?): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")

    companion object {
        @JvmStatic
        fun a(state: DragScrollState, scrollable: compose.foundation.ScrollingLogic, event: compose.foundation.DragEvent, first: Float, second: Float): Unit =
            throw UnsupportedOperationException("DragScrollState: a library internal the code doesn't give")

        @JvmStatic
        fun h(channel: kotlinx.coroutines.channels.Channel<Any?>): Any? = throw UnsupportedOperationException("a library internal the code doesn't give")
    }
}
