package d5

object n_2 {
    @JvmStatic
    fun A0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}
