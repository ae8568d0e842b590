package requests

import okhttp3.Request

/** OkHttp's Request.Builder as Java code fills it; [defaults] is the minified constructor's default mask. */
open class RequestBuilder(defaults: Int) {
    @JvmField val builder = Request.Builder()

    fun url(url: String) = apply { builder.url(url) }

    fun header(name: String, value: String) = apply { builder.header(name, value) }
}
