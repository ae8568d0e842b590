// String concatenation helpers merged by the minifier.
package D0

object G_2 {
    /** prefix followed by the number. */
    @JvmStatic
    fun k(prefix: String, value: Int): String = prefix + value

    /** The builder with the number and the closing character appended, as text. */
    @JvmStatic
    fun m(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
