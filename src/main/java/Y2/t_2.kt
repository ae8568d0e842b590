package Y2

/** A worker (a library internal view): a its foreground info call, b its parameters (a the id). */
abstract class t_2 {
    abstract val b: Params

    abstract fun a(): Any?

    class Params(@JvmField val a: java.util.UUID)
}
