package foreground

/** A library-internal foreground update (WidgetCoroutine 14) that the code doesn't give. */
class ForegroundUpdate(val updater: Any?, val id: Any?, val info: Any?, val context: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("ForegroundUpdate: a library internal the code doesn't give")
}
