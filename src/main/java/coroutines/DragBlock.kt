package coroutines

import kotlin.coroutines.Continuation

/** A library-internal drag block (ActionCoroutine 17) that the code doesn't give. */
class DragBlock(val a: Any?, val b: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("DragBlock $kind: a library internal the code doesn't give")
}
