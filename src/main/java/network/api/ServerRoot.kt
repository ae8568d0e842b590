package network.api

/**
 * The one setting that names the server root: the Java system property "velvedor.server", e.g.
 * http://127.0.0.1:8080. Empty (the default) leaves every coded URL as it is.
 */
object ServerRoot {
    @JvmStatic
    val root: String get() = System.getProperty("velvedor.server").orEmpty().trimEnd('/')

    /** [coded] with its scheme and host replaced by the root when one is set. */
    @JvmStatic
    fun url(coded: String): String {
        val root = root
        return if (root.isEmpty()) coded else root + coded.replaceFirst(Regex("^[a-zA-Z]+://[^/?#]*"), "")
    }
}
