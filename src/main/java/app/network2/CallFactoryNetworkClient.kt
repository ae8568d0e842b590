package app.network2

import C5.q_2
import app.widget.action.f0_2
import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.p_2
import y5.C_2
import y5.d_2
import y5.v_2
import y5.x_2

@JvmInline
value class CallFactoryNetworkClient(private val callFactory: d_2) {

    /** Runs [request] as a call and passes the converted response to [block]; the response is closed afterwards. */
    suspend fun <T> execute(request: p_2, block: suspend (app.network.NetworkResponse) -> T): T {
        val httpRequest: x_2 = f0_2.J(request)
        // callFactory is cast to v_2, so any other d_2 implementation fails here with
        // ClassCastException.
        val call: q_2 = (callFactory as v_2).a(httpRequest)
        // Enqueue the call and suspend until its callback resumes; cancelling the coroutine is forwarded to the callback
        val response = suspendCancellableCoroutine<Any?> { continuation ->
            val callback = A4.z_2(7, call, continuation)
            call.d(callback)
            continuation.invokeOnCancellation(callback)
        } as Closeable
        // use closes the response even when block throws or the coroutine is cancelled.
        return response.use { block(f0_2.I(it as C_2)) }
    }
}
