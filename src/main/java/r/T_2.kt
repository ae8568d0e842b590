package r

import kotlin.coroutines.Continuation

/** A library-internal seek block (WidgetCoroutine 0) that the code doesn't give. */
class T_2(val a: Any?, val b: Any?, val c: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("T_2: a library internal the code doesn't give")
}
