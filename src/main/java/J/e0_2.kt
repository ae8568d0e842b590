package J

import kotlin.coroutines.Continuation

/** A library-internal gesture block (TaskCoroutine 19) that the code doesn't give. */
class e0_2(val handler: Any?, val scope: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("e0_2 $kind: a library internal the code doesn't give")
}
