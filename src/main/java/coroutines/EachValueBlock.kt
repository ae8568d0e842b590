package coroutines

/** A flow's each-value step (a library internal; only handed on). */
class EachValueBlock(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
