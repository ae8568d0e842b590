package resource

/** SwitchedFunction0 kind 20 closes it (a library internal nothing constructs). */
interface ClosableScope : AutoCloseable

/** Kind 24's value when its producer is not attached. */
object ReadOnlyEmpty {
    val EMPTY: List<Any?> = emptyList()
}
