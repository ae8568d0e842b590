package H4

object l_2 {
    @JvmStatic
    fun i0(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** toSet(). */
    @JvmStatic
    fun H0(iterable: Iterable<*>): Set<Any?> = iterable.toSet()
}
