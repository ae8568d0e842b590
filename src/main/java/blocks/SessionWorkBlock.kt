package blocks

import kotlin.coroutines.Continuation

/** A library-internal session worker block (ActionCoroutine 11) that the code doesn't give. */
class SessionWorkBlock(val a: Any?, val b: Any?, val c: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    /** StateLambda 2's collaborator task (app, note, collaborator, onSave). */
    constructor(a: Any?, b: Any?, c: Any?, onSave: Any?, completion: Continuation<*>?, kind: Int) : this(a, b, c, completion, kind)

    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("SessionWorkBlock $kind: a library internal the code doesn't give")
}
