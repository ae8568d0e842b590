package lifecycle

import kotlin.coroutines.Continuation

/** A library-internal repeat-on-lifecycle block (TaskCoroutine 10) that the code doesn't give. */
class RepeatOnLifecycleBlock(val lifecycle: Any?, val block: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("RepeatOnLifecycleBlock: a library internal the code doesn't give")
}
