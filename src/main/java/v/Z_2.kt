package v

/** A gesture target (a library internal): e ends it. */
fun interface Z_2 {
    fun e()
}
