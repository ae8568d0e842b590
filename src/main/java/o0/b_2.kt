package o0

/** A mutable snapshot (a library internal): C takes a nested one, j enters it, w applies it, c disposes of it. */
abstract class b_2 {
    abstract fun C(readObserver: Any?, writeObserver: Any?): b_2

    abstract fun j(): Any?

    abstract fun w(): Applied

    abstract fun c()

    /** An apply's result: d throws when it failed. */
    fun interface Applied {
        fun d()
    }
}
