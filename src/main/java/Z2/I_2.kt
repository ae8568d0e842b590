package Z2

/** WorkManager helpers (library internals): a awaits a worker's foreground info. */
object I_2 {
    @JvmStatic
    suspend fun a(future: Any?, worker: Any?): Any? = throw UnsupportedOperationException("I_2: a library internal the code doesn't give")
}
