package H4

object z_2 {
    @JvmStatic
    fun L(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)

    /** mapOf(pairs). */
    @JvmStatic
    fun O(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(*pairs)

    /** mapOf(pair). */
    @JvmStatic
    fun N(pair: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(pair)
}
