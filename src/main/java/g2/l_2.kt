package g2

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A widget session (a library internal): a_3 its key, c its event channel, b whether it runs, l its job, d its
 * widget (c the content), f its provider, e its id, i its state, j its options; a reports an error.
 */
abstract class l_2(@JvmField val a_3: String) {
    abstract val c: kotlinx.coroutines.channels.Channel<Any?>
    abstract val b: AtomicBoolean
    abstract val l: kotlinx.coroutines.Job
    abstract val d: Widget
    abstract val f: Any?
    abstract val e: c_2
    abstract val i: androidx.compose.runtime.MutableState<Any?>
    abstract val j: androidx.compose.runtime.MutableState<Any?>

    abstract fun a(context: android.content.Context, error: Throwable)

    abstract suspend fun f(): Any?

    class Widget(@JvmField val c: Any?)

    companion object {
        /** A new session for a widget id (the library gives it; the code only names it). */
        operator fun invoke(widget: F4.g_2, id: c_2, options: Any?, defaults: Int): l_2 =
            throw UnsupportedOperationException("l_2: a library internal the code doesn't give")
    }
}
