package work

/** WorkManager helpers (library internals): await awaits a worker's foreground info. */
object FutureAwait {
    @JvmStatic
    suspend fun await(future: Any?, worker: Any?): Any? = throw UnsupportedOperationException("FutureAwait: a library internal the code doesn't give")
}
