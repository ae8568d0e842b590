package A4

/** A subscription count test (a library internal; only handed on). */
class X0_2(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
