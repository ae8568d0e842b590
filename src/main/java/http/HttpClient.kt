package http

import okhttp3.OkHttpClient

/** OkHttp's client as Java code calls it: newCall(request).execute(). */
class HttpClient(@JvmField val client: OkHttpClient) {
    fun newCall(request: HttpRequest) = Call(client.newCall(request.request))

    /** OkHttp's Call. */
    class Call(private val call: okhttp3.Call) {
        fun execute() = HttpResponse(call.execute())
    }
}
