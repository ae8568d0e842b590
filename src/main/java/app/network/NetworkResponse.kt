package app.network

/**
 * Body and delegate may be null; a present body is AutoCloseable and should be closed once read.
 */
data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: Headers,
    val body: SourceResponseBody?,
    val delegate: Any?
)
