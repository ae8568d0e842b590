package snapshots

/** A mutable snapshot (a library internal): takeNestedMutableSnapshot takes a nested one, makeCurrent enters it, apply applies it, dispose disposes of it. */
abstract class MutableSnapshot {
    abstract fun takeNestedMutableSnapshot(readObserver: Any?, writeObserver: Any?): MutableSnapshot

    abstract fun makeCurrent(): Any?

    abstract fun apply(): Applied

    abstract fun dispose()

    /** An apply's result: check throws when it failed. */
    fun interface Applied {
        fun check()
    }
}
