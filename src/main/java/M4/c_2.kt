@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // ContinuationImpl is internal

package M4

import kotlin.coroutines.Continuation

/** A suspend function's resume state (ContinuationImpl), as the minified build names it: k is invokeSuspend. */
abstract class c_2(completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.getOrThrow())
}
