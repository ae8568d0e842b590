package compose.foundation.text

/** A back handler's events (a library internal): c its channel. */
abstract class BackHandlerEvents {
    abstract val c: Any?
}
