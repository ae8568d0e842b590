package C5

/** An OkHttp call: d enqueues it with the callback. */
class q_2(val call: okhttp3.Call) {
    fun d(callback: okhttp3.Callback) = call.enqueue(callback)
}
