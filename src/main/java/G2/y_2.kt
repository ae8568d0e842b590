package G2

/** A Room database (a library internal view): i_2 its suspending transaction marker. */
abstract class y_2 {
    abstract val i_2: ThreadLocal<Int>
}
