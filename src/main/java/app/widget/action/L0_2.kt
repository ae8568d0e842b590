package app.widget.action

/** Future helpers (library internals): e awaits a future. */
object L0_2 {
    @JvmStatic
    suspend fun e(future: Any?): Any? = throw UnsupportedOperationException("L0_2: a library internal the code doesn't give")
}
