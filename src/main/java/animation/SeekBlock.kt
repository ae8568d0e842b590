package animation

import kotlin.coroutines.Continuation

/** A library-internal seek block (WidgetCoroutine 0) that the code doesn't give. */
class SeekBlock(val a: Any?, val b: Any?, val c: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("SeekBlock: a library internal the code doesn't give")
}
