/*
 * Every block throws UnsupportedOperationException naming its kind, whichever constructor built
 * it.
 */
package blocks

import kotlin.coroutines.Continuation

/** Library-internal blocks (ActionCoroutine 18, WidgetCoroutine 3) that the code doesn't give. */
class LibraryBlock(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Unit {
    /**
     * This constructor leaves target null; completion is not stored by either constructor.
     */
    constructor(kind: Int, completion: Continuation<*>?) : this(null, completion, kind)

    override suspend fun invoke(scope: Any?): Unit = throw UnsupportedOperationException("LibraryBlock $kind: a library internal the code doesn't give")
}
