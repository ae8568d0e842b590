package app.network2

import app.widget.action.OkHttpConversions
import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.NetworkRequest
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@JvmInline
value class CallFactoryNetworkClient(private val callFactory: Call.Factory) {

    /** Runs [request] as a call and passes the converted response to [block]; the response is closed afterwards. */
    suspend fun <T> execute(request: NetworkRequest, block: suspend (app.network.NetworkResponse) -> T): T {
        val httpRequest: Request = OkHttpConversions.toRequest(request)
        // callFactory is cast to OkHttpClient, so any other Call.Factory implementation fails here with
        // ClassCastException.
        val call: Call = (callFactory as OkHttpClient).newCall(httpRequest)
        // Enqueue the call and suspend until its callback resumes; cancelling the coroutine is forwarded to the callback
        val response = suspendCancellableCoroutine<Any?> { continuation ->
            val callback = SwitchedCallback(7, call, continuation)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        } as Closeable
        // use closes the response even when block throws or the coroutine is cancelled.
        return response.use { block(OkHttpConversions.toNetworkResponse(it as Response)) }
    }
}
