package compose.ui.node

/** A receiver's callback (a library internal; only handed on). */
class ReceiverCallback(val a: Any?, val b: Any?, val c: Any?) {
    constructor(a: Any?, b: Any?) : this(a, b, null)
}
