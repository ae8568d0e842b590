package result

import core.ResultFailure

/** Kotlin's Result helpers over [ResultFailure], as the update check calls them. */
object ResultUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultFailure(exception)
}
