package d

import kotlin.coroutines.Continuation

/** A library-internal progress block (WidgetCoroutine 9) that the code doesn't give. */
class j_2(val collected: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("j_2: a library internal the code doesn't give")
}
