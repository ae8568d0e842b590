package app.network

import coil3.Extras
import coil3.network.NetworkHeaders

/**
 * 961 is 31 squared: the absent body folds in as 0 between headers and extras, keeping the hash in
 * step with toString.
 */
data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val extras: Extras
) {
    // The request carries no body; it is still counted as null in hashCode and toString.
    override fun hashCode(): Int =
        ((url.hashCode() * 31 + method.hashCode()) * 31 + headers.hashCode()) * 961 + extras.hashCode()

    override fun toString(): String =
        "NetworkRequest(url=" + url + ", method=" + method + ", headers=" + headers + ", body=null, extras=" + extras + ")"
}
