package i3

/** A foreground updater (a library internal): a its task executor (f the serial one). */
abstract class o_2 {
    abstract val a: Executors

    class Executors(@JvmField val f: Any?)
}
