package p2

import kotlin.coroutines.Continuation

/** A library-internal timeout block (ActionCoroutine 11) that the code doesn't give. */
class p_2(val timeouts: Any?, val worker: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("p_2 $kind: a library internal the code doesn't give")
}
