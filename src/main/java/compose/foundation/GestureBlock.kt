package compose.foundation

import kotlin.coroutines.Continuation

/** A library-internal drag or gesture block (TaskCoroutine 13 and 19, ActionCoroutine 17) that the code doesn't give. */
class GestureBlock(val handler: Any?, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?): Unit = throw UnsupportedOperationException("GestureBlock: a library internal the code doesn't give")
}
