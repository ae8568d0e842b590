package snapshots

/** Snapshot helpers (library internals): restore brings back the previous snapshot. */
object SnapshotRestore {
    @JvmStatic
    fun restore(previous: Any?): Unit = throw UnsupportedOperationException("SnapshotRestore: a library internal the code doesn't give")
}
