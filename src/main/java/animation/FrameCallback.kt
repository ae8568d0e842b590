package animation

/** A library-internal frame callback (WidgetCoroutine 25) that the code doesn't give. */
class FrameCallback(val state: Any?, val holder: Any?, val durationScale: Any?, val scope: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("FrameCallback: a library internal the code doesn't give")
}
