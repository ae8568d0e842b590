package j5

/** A flow's each-value step (a library internal; only handed on). */
class y_2(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
