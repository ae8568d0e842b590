package M4

/** A suspend function's resume state (ContinuationImpl), as the minified build names it: k is invokeSuspend. */
abstract class c_2(completion: K4.c_2?) : ContinuationImpl(completion) {
    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.getOrThrow())
}
