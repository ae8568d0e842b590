@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE") // an internal class

package y3

/** Coil's OkHttp network fetcher, as its service loader lists it. */
typealias c_2 = coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
