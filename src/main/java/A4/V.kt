package A4

/** A library-internal foreground update (WidgetCoroutine 14) that the code doesn't give. */
class V(val updater: Any?, val id: Any?, val info: Any?, val context: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("V: a library internal the code doesn't give")
}
