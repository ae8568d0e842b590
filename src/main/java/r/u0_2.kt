package r

/** Library-internal scroll steps (TaskCoroutine 14 and 15) that the code doesn't give. */
class u0_2(val kind: Int, val scope: Any?, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("u0_2 $kind: a library internal the code doesn't give")
}
