package coroutines

/** A subscription count test (a library internal; only handed on). */
class SubscriptionCountTest(val first: Any?, val second: Any?, val third: Any?) {
    constructor(first: Any?, second: Any?) : this(first, second, null)
}
