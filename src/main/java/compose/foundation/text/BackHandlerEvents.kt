package compose.foundation.text

/** A back handler's events (a library internal): channel its channel. */
abstract class BackHandlerEvents {
    abstract val channel: Any?
}
