package work

/** A worker (a library internal view): its foreground info call, its parameters (with the id). */
abstract class ForegroundWorker {
    abstract val params: Params

    abstract fun foregroundInfoAsync(): Any?

    class Params(@JvmField val id: java.util.UUID)
}
