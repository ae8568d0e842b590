package app.widget.action

/** Future helpers (library internals): e awaits a future. */
object L0_2 {
    @JvmStatic
    suspend fun e(future: Any?): Any? = throw UnsupportedOperationException("L0_2: a library internal the code doesn't give")

    /** The serializer of a list of the element's (ListSerializer; DispatchLambda 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(element: kotlinx.serialization.KSerializer<*>) = kotlinx.serialization.builtins.ListSerializer(element as kotlinx.serialization.KSerializer<Any?>)
}
