package image

/** Coil's network fetcher (a library internal): url its url; source reads a body as an image source, mimeType its mime type. */
abstract class NetworkFetcher {
    abstract val url: String

    abstract fun source(body: Any): Any?

    companion object {
        @JvmStatic fun source(fetcher: NetworkFetcher, body: Any) = fetcher.source(body)

        @JvmStatic fun mimeType(url: String, contentType: String?): String? =
            throw UnsupportedOperationException("NetworkFetcher: a library internal the code doesn't give")
    }
}
