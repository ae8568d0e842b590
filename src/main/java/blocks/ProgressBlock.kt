package blocks

import kotlin.coroutines.Continuation

/** A library-internal progress block (WidgetCoroutine 9) that the code doesn't give. */
class ProgressBlock(val collected: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("ProgressBlock: a library internal the code doesn't give")
}
