package compose.foundation

/** A gesture target (a library internal): end ends it. */
fun interface GestureTarget {
    fun end()
}
