package k5

/** A flow's internal collector that drops every value (a library internal): f. */
object s_2 {
    @JvmField val f = object : j5.j_2 {
        override suspend fun emit(value: Any?) {}
    }
}
