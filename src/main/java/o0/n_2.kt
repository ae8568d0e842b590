package o0

/** Snapshot helpers (library internals): k the current snapshot. */
object n_2 {
    @JvmStatic
    fun k(): Any? = throw UnsupportedOperationException("n_2: a library internal the code doesn't give")
}
