package compose.foundation.pager

/** The page count that a pager's saver restores from its list (DispatchLambda's last kind; the code doesn't give it). */
class SavedPageCount(val kind: Int, val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("SavedPageCount $kind: a library internal the code doesn't give")
}
