package errors

/** Takes a failure to report (DispatchFunction 8). */
fun interface ErrorHandler {
    fun report(failure: Throwable)
}
