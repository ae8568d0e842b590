package W1

import kotlin.coroutines.Continuation

/** A library-internal locked block (WidgetCoroutine 8) that the code doesn't give. */
class c_2(val a: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("c_2: a library internal the code doesn't give")
}
