package U

/** A back handler's events (a library internal): c its channel. */
abstract class I_2 {
    abstract val c: Any?
}
