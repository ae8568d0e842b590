package app.ui.notes2

/** Kind 1: the content type of a lazy list's item at an index, none. */
class NoContentType(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
