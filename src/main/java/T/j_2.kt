package T

/** A library-internal snapshot reader (WidgetCoroutine 25) that the code doesn't give. */
class j_2(val kind: Int, val scope: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("j_2: a library internal the code doesn't give")
}
