package compose.runtime

/** A library-internal snapshot reader (WidgetCoroutine 25) that the code doesn't give. */
class WidgetSnapshotReader(val kind: Int, val scope: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("WidgetSnapshotReader: a library internal the code doesn't give")
}
