package d5

object n_2 {
    @JvmStatic
    fun A0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    /** Whether the text is empty or only whitespace. */
    @JvmStatic
    fun n0(text: CharSequence): Boolean = text.isBlank()

    /** indexOf(other) from the start, case kept (the defaults bits 1 and 2 that the callers set). */
    @JvmStatic
    fun p0(defaults: Int, text: CharSequence, other: String): Int = text.indexOf(other)
}
