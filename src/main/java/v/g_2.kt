package v

/** A mutation node (a library internal): x its pending work, C and z its flags, u its mutator. */
abstract class g_2 {
    abstract val x: Pending
    abstract var C: Boolean
    abstract var z: Boolean
    abstract val u: Mutator

    /** Work waiting on the mutation: b runs it, a ends it with a cause. */
    abstract class Pending {
        abstract suspend fun b()

        abstract fun a(cause: Throwable?)
    }

    /** A mutator: f mutates with a priority. */
    abstract class Mutator {
        abstract suspend fun f(priority: t.V, block: suspend (Any?) -> Any?)
    }
}
