package tasks

/** SwitchedFunction0 kind 10 computes it (a library internal nothing constructs). */
interface CallableHolder {
    fun compute(): Any?
}

/** A zip entry filter of the given kind (SwitchedFunction0 kind 25): it keeps every entry. */
class ScanFilter(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?) = true
}
