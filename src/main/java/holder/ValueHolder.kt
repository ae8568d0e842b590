package holder

/** A box holding one value that can be replaced; the leading int is ignored. */
class ValueHolder<T>(ignored: Int) {
    @Suppress("UNCHECKED_CAST")
    var value: T = null as T
}
