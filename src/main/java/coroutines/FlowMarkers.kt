package coroutines

/** A flow's internal markers (library internals): NULL a pending null, DONE no value. */
object FlowMarkers {
    @JvmField val NULL = Any()
    @JvmField val DONE = Any()
}
