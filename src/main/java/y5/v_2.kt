package y5

/** OkHttp's client. */
typealias v_2 = okhttp3.OkHttpClient
