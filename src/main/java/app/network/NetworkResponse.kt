package app.network

import coil3.network.NetworkHeaders

/**
 * Body and delegate may be null; a present body is AutoCloseable and should be closed once read.
 */
data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?
)

/** The Content-Type header's value, as a fetch reads the mime type. */
fun NetworkHeaders.contentType(): String? = this["Content-Type"]
