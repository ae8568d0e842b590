package http

import requests.RequestBuilder

/** OkHttp's Request, built from a [RequestBuilder]. */
class HttpRequest(builder: RequestBuilder) {
    @JvmField val request = builder.builder.build()
}
