package A4

/** A library-internal frame callback (WidgetCoroutine 25) that the code doesn't give. */
class i(val a: Any?, val b: Any?, val c: Any?, val d: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("i: a library internal the code doesn't give")
}
