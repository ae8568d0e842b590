package g5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object B_2 {
    /** scope.launch(context, start, block); bit 1 of defaults means the default context, bit 2 the default start. The block is any suspend block (StateLambda hands blocks.SessionWorkBlock and M_2, whose results aren't Unit); the scope may be held as nullable (ScreenLambda3 6). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun x(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope!!.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** scope.async(context, block); bit 1 of defaults means the default context, bit 2 the default start. */
    @JvmStatic
    fun f(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, defaults: Int) =
        Async(scope.async(if (defaults and 1 != 0) EmptyCoroutineContext else context!!, block = block))

    /** A Deferred (the real one): u awaits it. */
    class Async(@JvmField val real: Deferred<Any?>) {
        suspend fun u() = real.await()
    }

    /** coroutineScope(block). */
    @JvmStatic
    suspend fun <R> j(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /** delay(millis). */
    @JvmStatic
    suspend fun k(millis: Long) = delay(millis)

    /** withTimeoutOrNull(millis, block). */
    @JvmStatic
    suspend fun <R> J(millis: Long, block: suspend CoroutineScope.() -> R): R? = withTimeoutOrNull(millis, block)

    /** scope.cancel(cause). */
    @JvmStatic
    fun h(scope: CoroutineScope, cause: kotlinx.coroutines.CancellationException?) = scope.cancel(cause)

    /** SupervisorJob(), as Java code holds it. */
    @JvmStatic
    fun e() = v0_2(kotlinx.coroutines.SupervisorJob())

    /** CoroutineScope(context). */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
