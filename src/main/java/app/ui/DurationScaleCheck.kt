package app.ui

/** A duration scale check (a library internal; only handed on). */
class DurationScaleCheck(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
