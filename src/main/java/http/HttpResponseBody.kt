package http

import okhttp3.ResponseBody

/** OkHttp's ResponseBody, with the calls Java code makes. */
class HttpResponseBody(private val body: ResponseBody) {
    fun string() = body.string()

    fun contentLength() = body.contentLength()

    fun source() = body.source()
}
