package ui.overscroll

import kotlin.coroutines.Continuation

/** A library-internal mutate block (TaskCoroutine 12, ActionCoroutine 17) that the code doesn't give. */
class MutateBlock(val priority: MutatePriority, val mutex: Any?, val block: Any?, val scope: Any?, completion: Continuation<*>?) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("MutateBlock: a library internal the code doesn't give")
}
