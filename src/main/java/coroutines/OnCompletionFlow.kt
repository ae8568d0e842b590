package coroutines

/** A flow with a completion step (a library internal; only handed on). */
class OnCompletionFlow(val flow: Any?, val block: Any?)
