package Z2

/** Statics merged by the minifier: listOf(element). */
object CharSequenceUtils {
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}
