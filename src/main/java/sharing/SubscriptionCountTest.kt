package sharing

/** A subscription count test (a library internal; only handed on). */
class SubscriptionCountTest(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
