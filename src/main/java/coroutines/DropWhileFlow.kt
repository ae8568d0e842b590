package coroutines

/** A flow with its first values dropped until a test passes (a library internal; only handed on). */
class DropWhileFlow(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
