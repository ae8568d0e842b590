package A4

import kotlin.coroutines.Continuation

/** A library-internal widget update block (WidgetCoroutine 12) that the code doesn't give. */
class S_2(val updater: Any?, val context: Any?, val id: Int, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("S_2: a library internal the code doesn't give")
}
