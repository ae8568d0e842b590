package snapshots

/** Snapshot helpers (library internals): current, the current snapshot. */
object CurrentSnapshot {
    @JvmStatic
    fun current(): Any? = throw UnsupportedOperationException("CurrentSnapshot: a library internal the code doesn't give")
}
