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

    /** first(). */
    @JvmStatic
    fun g0(list: List<*>): Any? = list.first()

    /** drop(1): all but the first. */
    @JvmStatic
    fun e0(list: List<*>): List<Any?> = list.drop(1)

    /** toList(). */
    @JvmStatic
    fun D0(iterable: Iterable<*>): List<Any?> = iterable.toList()

    /** plus(). */
    @JvmStatic
    fun r0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}
