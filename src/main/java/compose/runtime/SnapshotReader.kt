package compose.runtime

/** Library-internal snapshot readers (TaskCoroutine 6, WidgetCoroutine 7) that the code doesn't give. */
class SnapshotReader(val kind: Int, val source: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("SnapshotReader $kind: a library internal the code doesn't give")
}
