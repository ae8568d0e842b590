package d

/** A back callback's state (a library internal): a whether it is on. */
abstract class k_2 {
    abstract val a: Boolean

    /** e removes it (HandlerAction 11). */
    abstract fun e()
}
