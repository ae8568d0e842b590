package animation

/** A library-internal frame callback (WidgetCoroutine 25) that the code doesn't give. */
class FrameCallback(val a: Any?, val b: Any?, val c: Any?, val d: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("FrameCallback: a library internal the code doesn't give")
}
