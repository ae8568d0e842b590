package g2

/** A widget session's service (a library internal): a_3 its session manager's key. */
abstract class b0_2 {
    abstract val a_3: Any?
}
