package widget

import kotlin.coroutines.Continuation

/** A library-internal timeout block (ActionCoroutine 11) that the code doesn't give. */
class TimeoutBlock(val timeouts: Any?, val worker: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("TimeoutBlock $kind: a library internal the code doesn't give")
}
