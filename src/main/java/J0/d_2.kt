package J0

/** A receiver's callback (a library internal; only handed on). */
class d_2(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
