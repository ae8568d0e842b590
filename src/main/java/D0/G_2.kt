// String concatenation helpers merged by the minifier.
package D0

object G_2 {
    /** prefix followed by the number. */
    @JvmStatic
    fun k(prefix: String, value: Int): String = prefix + value

    /** prefix, the first number, middle, the second number. */
    @JvmStatic
    fun i(first: Int, second: Int, prefix: String, middle: String): String = prefix + first + middle + second

    /** The builder with the number and the closing character appended, as text. */
    @JvmStatic
    fun m(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
