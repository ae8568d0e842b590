package text

/** Kotlin's String functions, as Java code calls them. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()

    @JvmStatic
    fun trimEnd(text: String, char: Char): String = text.trimEnd(char)
}
