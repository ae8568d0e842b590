package o0

/** Snapshot helpers (library internals): q restores the previous snapshot. */
object f_2 {
    @JvmStatic
    fun q(previous: Any?): Unit = throw UnsupportedOperationException("f_2: a library internal the code doesn't give")
}
