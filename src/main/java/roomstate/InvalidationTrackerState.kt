package roomstate

/** Room's invalidation tracker (a library internal): its observer counter, its database, its change flow. */
abstract class InvalidationTrackerState {
    abstract val observedTables: Counter
    abstract val database: Any?
    abstract val changes: Changes

    /** The change flow: collect collects it into a collector until cancelled. */
    fun interface Changes {
        suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>): Nothing
    }

    /** The observed tables' counts under a lock; changed marks a change. */
    class Counter(@JvmField val lock: Any, @JvmField val counts: Any) {
        @JvmField var changed = false
    }
}
