package H4

object l_2 {
    @JvmStatic
    fun i0(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** lastOrNull(). */
    @JvmStatic
    fun o0(list: List<*>): Any? = list.lastOrNull()

    /** toMutableList(). */
    @JvmStatic
    fun E0(list: Collection<*>): MutableList<Any?> = list.toMutableList()

    /** toSet(). */
    @JvmStatic
    fun H0(iterable: Iterable<*>): Set<Any?> = iterable.toSet()
}
