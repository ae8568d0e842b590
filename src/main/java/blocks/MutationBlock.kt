package blocks

import kotlin.coroutines.Continuation

/** Library-internal blocks (TaskCoroutine 4, WidgetCoroutine 4 and the mutation kind) that the code doesn't give. */
class MutationBlock(val a: Any?, val b: Any?, val c: Any?, val d: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Nothing {
    override suspend fun invoke(scope: Any?): Nothing =
        throw UnsupportedOperationException("MutationBlock $kind: a library internal the code doesn't give")
}
