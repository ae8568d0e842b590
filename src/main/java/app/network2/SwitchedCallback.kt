package app.network2

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Merged lambdas; the kind picks the body. 7: an OkHttp call's callback (first the call, second the
 * continuation), resumed with the response or the failure; the coroutine's cancelling cancels the call.
 * 8: the key of a lazy list's item at an index (first gives an item's key, second is the list).
 */
class SwitchedCallback(private val kind: Int, private val first: Any?, private val second: Any?) : okhttp3.Callback, (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val continuation get() = second as CancellableContinuation<Any?>

    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) = (first as Call).cancel()

    @Suppress("UNCHECKED_CAST")
    fun key(index: Int): Any = (first as (Any?) -> Any)((second as List<*>)[index])
}
