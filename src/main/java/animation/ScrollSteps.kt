package animation

/** Library-internal scroll steps (TaskCoroutine 14 and 15) that the code doesn't give. */
class ScrollSteps(val kind: Int, val scope: Any?, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("ScrollSteps $kind: a library internal the code doesn't give")
}
