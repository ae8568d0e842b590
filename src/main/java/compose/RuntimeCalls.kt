/*
 * Gives plain functions that take a Composer access to Compose runtime calls: local reads and
 * providers, node updates, snapshot flows, frame clocks and flow collection. Composable APIs run
 * through Composer.call on the given composer. The files' lambdas are turned into real composables
 * by composable() before they are handed over.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock

object RuntimeCalls {
    /** The local's current value, read in a computed default. */
    @JvmStatic
    fun currentValue(scope: CompositionLocalAccessorScope, local: CompositionLocal<*>): Any? = with(scope) { local.currentValue }

    /** CompositionLocalProvider(value) { content }. */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: compose.ComposableContent, composer: Composer, changed: Int) =
        composer.call { CompositionLocalProvider(value, content = composable(content)) }

    /** Updater.set: the node setter [block] with [value], when inserting or the value changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set(block: Function2<*, *, *>, composer: Composer, value: Any?) =
        androidx.compose.runtime.Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /** snapshotFlow(block). */
    @JvmStatic
    fun snapshotFlow(block: () -> Any?) = androidx.compose.runtime.snapshotFlow(block)

    /** The context's frame clock (monotonicFrameClock): withFrameNanos waits for a frame. */
    @JvmStatic @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClock(context: kotlin.coroutines.CoroutineContext) = Clock(context.monotonicFrameClock)

    /**
     * Wraps the context's MonotonicFrameClock so that callers get withFrameNanos as a plain
     * suspend member.
     */
    class Clock(@JvmField val real: MonotonicFrameClock) {
        suspend fun withFrameNanos(onFrame: (Long) -> Any?) = real.withFrameNanos(onFrame)
    }

    /** flow.collectAsState(initial, context); bit 2 of defaults means the default context. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: Any?, initial: Any?, context: kotlin.coroutines.CoroutineContext?, composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<Any?> {
        lateinit var state: androidx.compose.runtime.State<Any?>
        // collectAsState is composable, so it runs inside Composer.call. The lateinit captures the
        // State it returns and is set before call returns.
        composer.call {
            // When bit 2 of defaults is set, no context was passed and EmptyCoroutineContext is
            // used. For example, defaults 2 gives the empty context, while defaults 0 needs a
            // non-null context, or the !! throws.
            state = (flow as kotlinx.coroutines.flow.Flow<Any?>).collectAsState(initial,
                if (defaults and 2 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!)
        }
        return state
    }
}
