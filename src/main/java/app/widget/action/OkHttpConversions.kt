/*
 * Converts between the app's network request and response types and OkHttp's: a request becomes an
 * OkHttp Request, and an OkHttp Response becomes a NetworkResponse that keeps the original
 * response alongside its headers and a body read from its source.
 */
package app.widget.action

import app.network.NetworkRequest
import app.network.NetworkResponse
import app.network.SourceResponseBody
import coil3.network.NetworkHeaders
import okhttp3.Request
import okhttp3.Response

/** toRequest and toNetworkResponse turn a network request and response into OkHttp's and back (coil's). */
object OkHttpConversions {
    @JvmStatic
    fun toRequest(request: NetworkRequest): Request {
        val builder = Request.Builder()
        builder.url(request.url)
        builder.method(request.method, null)
        // addHeader keeps every value of a repeated header name rather than replacing earlier
        // ones.
        for ((name, values) in request.headers.asMap()) values.forEach { builder.addHeader(name, it) }
        return builder.build()
    }

    @JvmStatic
    fun toNetworkResponse(response: Response): NetworkResponse {
        val real = response
        val headers = NetworkHeaders.Builder()
        for ((name, value) in real.headers) headers.add(name, value)
        return NetworkResponse(
            real.code, real.sentRequestAtMillis, real.receivedResponseAtMillis, headers.build(),
            real.body?.let { SourceResponseBody(it.source()) }, real,
        )
    }
}
