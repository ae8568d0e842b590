package animation

/** A mutator's helpers (library internals): mutate runs a block under the mutator. */
object MutatorCalls {
    @JvmStatic
    suspend fun mutate(mutator: Any?, block: suspend (Any?) -> Any?): Any? =
        throw UnsupportedOperationException("MutatorCalls: a library internal the code doesn't give")
}
