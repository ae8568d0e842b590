package compose.foundation

/** A mutation node (a library internal): x its pending work, C and z its flags, u its mutator. */
abstract class MutationNode {
    abstract val x: Pending
    abstract var C: Boolean
    abstract var z: Boolean
    abstract val u: Mutator

    /** Work waiting on the mutation: b runs it, a ends it with a cause. */
    abstract class Pending {
        abstract suspend fun b()

        abstract fun a(cause: Throwable?)

        /** Its queued requests (ScreenActions kind 9). */
        open val a: Requests get() = throw UnsupportedOperationException("a library internal the code doesn't give")
    }

    /** Queued requests: h how many, f them, k(i) one. */
    abstract class Requests {
        abstract val h: Int
        abstract val f: Array<Any?>
        abstract fun k(index: Int): Any?
    }

    /** A mutator: f mutates with a priority. */
    abstract class Mutator {
        abstract suspend fun f(priority: androidx.compose.foundation.MutatePriority, block: suspend (Any?) -> Any?)
    }

    // ScreenActions kind 9 (nothing builds it): B its size, M0 whether a rectangle shows whole, L0 its focused rectangle, K0 a request's rectangle.
    open val B: Long get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun M0(rect: androidx.compose.ui.geometry.Rect?, size: Long): Boolean = throw UnsupportedOperationException("a library internal the code doesn't give")

    open fun L0(): androidx.compose.ui.geometry.Rect? = throw UnsupportedOperationException("a library internal the code doesn't give")

    companion object {
        @JvmStatic
        fun K0(node: MutationNode, block: MutationBlock): Any? = throw UnsupportedOperationException("a library internal the code doesn't give")
    }
}
