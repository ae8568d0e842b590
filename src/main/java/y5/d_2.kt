package y5

/** OkHttp's Call.Factory. */
typealias d_2 = okhttp3.Call.Factory
