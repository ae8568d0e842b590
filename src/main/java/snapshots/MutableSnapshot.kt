package snapshots

/** A mutable snapshot (a library internal): C takes a nested one, j enters it, w applies it, c disposes of it. */
abstract class MutableSnapshot {
    abstract fun C(readObserver: Any?, writeObserver: Any?): MutableSnapshot

    abstract fun j(): Any?

    abstract fun w(): Applied

    abstract fun c()

    /** An apply's result: d throws when it failed. */
    fun interface Applied {
        fun d()
    }
}
