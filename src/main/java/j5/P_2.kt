package j5

/** A sharing start's command flow (a library internal; only handed on). */
class P_2(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
