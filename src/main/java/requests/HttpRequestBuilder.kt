package requests

/** [RequestBuilder], under the name the download builds it by. */
class HttpRequestBuilder(defaults: Int) : RequestBuilder(defaults)
