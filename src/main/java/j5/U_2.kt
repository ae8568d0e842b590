package j5

/** A shared state flow's collector side (a library internal): k resets its value, h its subscription count. */
abstract class U_2 : j_2 {
    abstract fun k(expected: Any?, value: Any?): Boolean

    abstract fun h(): Any?
}
