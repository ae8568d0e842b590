package r

/** A mutator's helpers (library internals): a runs a block under the mutator. */
object N_2 {
    @JvmStatic
    suspend fun a(mutator: Any?, block: suspend (Any?) -> Any?): Any? =
        throw UnsupportedOperationException("N_2: a library internal the code doesn't give")
}
