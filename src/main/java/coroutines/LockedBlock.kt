package coroutines

import kotlin.coroutines.Continuation

/** A library-internal locked block (WidgetCoroutine 8) that the code doesn't give. */
class LockedBlock(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("LockedBlock: a library internal the code doesn't give")
}
