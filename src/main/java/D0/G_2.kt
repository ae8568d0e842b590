// String concatenation helpers merged by the minifier.
package D0

object G_2 {
    /** prefix followed by the number. */
    @JvmStatic
    fun k(prefix: String, value: Int): String = prefix + value
}
