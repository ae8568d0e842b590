package textclassifier

import kotlin.coroutines.Continuation

/** A library-internal text classifier block (WidgetCoroutine 5) that the code doesn't give. */
class ClassifierBlock(val classifier: Any?, val block: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("ClassifierBlock: a library internal the code doesn't give")
}
