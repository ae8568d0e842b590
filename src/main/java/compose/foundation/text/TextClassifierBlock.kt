package compose.foundation.text

import kotlin.coroutines.Continuation

/** A library-internal text classifier block (WidgetCoroutine 5) that the code doesn't give. */
class TextClassifierBlock(val holder: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("TextClassifierBlock: a library internal the code doesn't give")
}
