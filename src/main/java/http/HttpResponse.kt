package http

import okhttp3.Response
import java.io.Closeable

/** OkHttp's Response, with the fields Java code reads. */
class HttpResponse(response: Response) : Closeable by response {
    @JvmField val successful = response.isSuccessful
    @JvmField val isSuccessful = successful
    @JvmField val code = response.code
    @JvmField val body = HttpResponseBody(response.body!!)
}
