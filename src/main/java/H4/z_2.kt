package H4

object z_2 {
    @JvmStatic
    fun L(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
