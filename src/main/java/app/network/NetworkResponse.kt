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
) {
    /** The names a fetch reads them under (ActionCoroutine 22): e the body, d the headers, d.a() their content type. */
    val e: SourceResponseBody? get() = body
    val d: ContentType get() = ContentType { headers["Content-Type"] }

    fun interface ContentType {
        fun a(): String?
    }
}
