package k5

/** A channel flow operator (a library internal): h collects its upstream into a collector. */
fun interface g_2 {
    suspend fun h(collector: j5.j_2): Any?
}
