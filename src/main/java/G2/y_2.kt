package G2

/** A Room database (a library internal view): i_2 its suspending transaction marker. */
abstract class y_2 {
    abstract val i_2: ThreadLocal<Int>

    /** (SwitchFunction 15, nothing builds it.) */
    open fun g(value: a_2): Any? = throw UnsupportedOperationException("a library internal the code doesn't give")
}
