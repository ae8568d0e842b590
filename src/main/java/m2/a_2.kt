package m2

object a_2 {
    @JvmStatic
    fun p(prefix: String, value: Any?): String = prefix + value
}
