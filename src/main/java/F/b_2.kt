package F

/** The page count that a pager's saver restores from its list (DispatchLambda's last kind; the code doesn't give it). */
class b_2(val kind: Int, val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("b_2 $kind: a library internal the code doesn't give")
}
