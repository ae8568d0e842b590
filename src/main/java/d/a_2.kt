package d

/** A result launcher's holder (a library internal, HandlerAction 9): a the launcher once registered. */
class a_2 {
    @JvmField var a: f.e_2? = null
}
