@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // ContinuationImpl is internal

package coroutines

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda for Kotlin code (where it is internal): [i] is create, [k] is invokeSuspend; a continuation itself,
 * so that its create can hand it on.
 */
abstract class KotlinSuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    open fun i(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = throw UnsupportedOperationException()

    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = i(completion as Continuation<Any?>, value) as Continuation<Unit>
}
