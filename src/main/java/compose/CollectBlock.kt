package compose

import kotlin.coroutines.Continuation

/** A library-internal collect block (TaskCoroutine 10, WidgetCoroutine 8) that the code doesn't give. */
class CollectBlock(val a: Any?, val b: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("CollectBlock $kind: a library internal the code doesn't give")
}
