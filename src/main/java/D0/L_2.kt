package D0

/** Library-internal snapshot readers (TaskCoroutine 6, WidgetCoroutine 7) that the code doesn't give. */
class L_2(val kind: Int, val source: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("L_2 $kind: a library internal the code doesn't give")
}
