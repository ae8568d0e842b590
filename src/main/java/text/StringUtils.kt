package text

/** Kotlin's String functions, as Java code calls them. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()

    @JvmStatic
    fun trimEnd(text: String, char: Char): String = text.trimEnd(char)

    @JvmStatic
    fun lines(text: String): List<String> = text.lines()

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun removePrefix(text: String, prefix: String): String = text.removePrefix(prefix)
}
