package v

object e_2 {
    /** The TV (leanback) spec; foundation keeps its pivot spec internal, so this is the default one. */
    @JvmField
    val b = b_2.c
}
