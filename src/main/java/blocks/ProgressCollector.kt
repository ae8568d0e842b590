package blocks

/**
 * Library-internal collectors and blocks (TaskCoroutine 6 collects a transition's progress; WidgetCoroutine 27 runs
 * kind 7 on the background queue) that the code doesn't give.
 */
class ProgressCollector(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?>, (Any?) -> Any? {
    constructor(a: Any?, b: Any?, c: Any?) : this(a, b, c, 0)

    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("ProgressCollector: a library internal the code doesn't give")

    override fun invoke(receiver: Any?): Any? = throw UnsupportedOperationException("ProgressCollector $kind: a library internal the code doesn't give")
}
