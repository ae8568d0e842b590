package v3

/** Coil's network fetcher (a library internal): a_3 its url; b reads a body as an image source, f its mime type. */
abstract class n_2 {
    abstract val a_3: String

    abstract fun source(body: Any): Any?

    companion object {
        @JvmStatic fun b(fetcher: n_2, body: Any) = fetcher.source(body)

        @JvmStatic fun f(url: String, contentType: String?): String? =
            throw UnsupportedOperationException("n_2: a library internal the code doesn't give")
    }
}
