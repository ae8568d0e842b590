@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // ContinuationImpl is internal

package coroutines

import kotlin.coroutines.Continuation

/** A suspend function's resume state (Kotlin's ContinuationImpl, internal to Kotlin code): k is invokeSuspend. */
abstract class KotlinContinuationImpl(completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.getOrThrow())
}
