package app.widget.action

/** Library calls: await awaits a future (a library internal). */
object LibraryCalls {
    @JvmStatic
    suspend fun await(future: Any?): Any? = throw UnsupportedOperationException("LibraryCalls.await: a library internal the code doesn't give")

    /** The serializer of a list of the element's (ListSerializer; DispatchLambda 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun listSerializer(element: kotlinx.serialization.KSerializer<*>) = kotlinx.serialization.builtins.ListSerializer(element as kotlinx.serialization.KSerializer<Any?>)
}
