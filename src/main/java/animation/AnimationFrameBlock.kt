package animation

/** A library-internal frame callback (WidgetCoroutine 0) that the code doesn't give. */
class AnimationFrameBlock(val scope: Any?, val state: Any?, val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException("AnimationFrameBlock $kind: a library internal the code doesn't give")
}
