package G2

/** Room's invalidation tracker (a library internal): h its observer counter, a_3 its database, i its change flow. */
abstract class V {
    abstract val h: Counter
    abstract val a_3: Any?
    abstract val i: Changes

    /** The change flow: d collects it into a collector until cancelled. */
    fun interface Changes {
        suspend fun d(collector: j5.j_2): Nothing
    }

    /** The observed tables' counts (c) under a lock (b); a marks a change. */
    class Counter(@JvmField val b: Any, @JvmField val c: Any) {
        @JvmField var a = false
    }
}
