package j5

/** A flow with its first value dropped until a test passes (a library internal; only handed on). */
class u_2(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
