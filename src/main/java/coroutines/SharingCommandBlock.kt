package coroutines

/** A sharing start's command flow (a library internal; only handed on). */
class SharingCommandBlock(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
