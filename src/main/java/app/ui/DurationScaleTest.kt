package app.ui

/** A duration scale test (a library internal; only handed on). */
class DurationScaleTest(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
