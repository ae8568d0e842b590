package closing

/** What SwitchedFunction0 kind 19 (a library internal nothing constructs) returns the result of. */
interface ClosableHolder {
    fun result(): Any?
}
