package H4

object r_2 {
    /** The empty list. */
    @JvmField val f: List<Any?> = emptyList()
}
