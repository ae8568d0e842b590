package compose.foundation

import kotlin.coroutines.Continuation

/** A library-internal gesture block (TaskCoroutine 19) that the code doesn't give. */
class TextGestureBlock(val handler: Any?, val scope: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("TextGestureBlock $kind: a library internal the code doesn't give")
}
