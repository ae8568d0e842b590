package k5

/** A flow's internal markers (library internals): b a pending null, d no value. */
object c_2 {
    @JvmField val b = Any()
    @JvmField val d = Any()
}
