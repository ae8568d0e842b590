package i3

/** A foreground updater (a library internal): a its task executor (f the serial one). */
abstract class o_2 {
    abstract val a: Executors

    class Executors(@JvmField val f: Any?)

    /** StateLambda 3: b the processor, c the WorkSpec store (j one by id). */
    @JvmField var b: Z2.d_2? = null
    @JvmField var c: Specs? = null

    interface Specs {
        fun j(id: String): h3.p_2?
    }
}
