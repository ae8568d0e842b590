package app.widget.action

import app.network.NetworkRequest
import app.network.NetworkResponse
import app.network.SourceResponseBody
import coil3.network.NetworkHeaders

/** Statics merged by the minifier: J and I turn a network request and response into OkHttp's and back (coil's). */
object f0_2 {
    @JvmStatic
    fun J(request: NetworkRequest): y5.x_2 {
        val builder = L5.a_2(0)
        builder.u(request.url)
        builder.n(request.method, null)
        for ((name, values) in request.headers.asMap()) values.forEach { builder.builder.addHeader(name, it) }
        return y5.x_2(builder)
    }

    @JvmStatic
    fun I(response: y5.C_2): NetworkResponse {
        val real = response.response()
        val headers = NetworkHeaders.Builder()
        for ((name, value) in real.headers) headers.add(name, value)
        return NetworkResponse(
            real.code, real.sentRequestAtMillis, real.receivedResponseAtMillis, headers.build(),
            real.body?.let { SourceResponseBody(P5.BufferedSource(it.source())) }, real,
        )
    }
}
