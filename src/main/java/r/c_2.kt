package r

/** Animation helpers (library internals): q a tween spec, e animates a float with a spec and a frame callback. */
object c_2 {
    @JvmStatic
    fun q(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int): Any? =
        throw UnsupportedOperationException("c_2: a library internal the code doesn't give")

    @JvmStatic
    suspend fun e(start: Float, end: Float, spec: Any?, onFrame: Any?, defaults: Int): Any? =
        throw UnsupportedOperationException("c_2: a library internal the code doesn't give")
}
