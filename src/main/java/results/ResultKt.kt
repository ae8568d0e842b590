package results

import lang.ResultFailure

/** Kotlin's Result helpers over [ResultFailure], as TackSuspendWork calls them. */
object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultFailure(exception)
}
