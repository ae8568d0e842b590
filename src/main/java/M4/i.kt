package M4

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda as the minified build names it: [i] is create, [k] is invokeSuspend; a continuation (K4.c_2)
 * itself, so that its create can hand it on.
 */
abstract class i(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), K4.c_2 {
    open fun i(completion: Continuation<*>, value: Any?): Continuation<*> = i(completion as K4.c_2, value)

    open fun i(completion: K4.c_2, value: Any?): K4.c_2 = throw UnsupportedOperationException()

    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = i(completion, value) as Continuation<Unit>
}
