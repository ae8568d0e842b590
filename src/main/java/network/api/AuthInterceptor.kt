package network.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token and the device id to each request; each is read when a request is sent.
 * A 401 to a request that carried a token means it has expired: [onUnauthorized] is called. A 426 (Upgrade Required)
 * to any request means the server no longer syncs with this version: [onUpgradeRequired] is called.
 */
class AuthInterceptor(
    private val token: () -> Any?,
    private val deviceId: () -> Any?,
    private val onUnauthorized: () -> Any?,
    private val onUpgradeRequired: () -> Any? = {},
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val current = token()
        val request = chain.request().newBuilder()
        if (current != null) request.header("Authorization", "Bearer $current")
        deviceId()?.let { request.header("X-Device-Id", it.toString()) }
        val response = chain.proceed(request.build())
        if (response.code == 401 && current != null) onUnauthorized()
        if (response.code == 426) onUpgradeRequired()
        return response
    }
}
