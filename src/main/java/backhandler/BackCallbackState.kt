package backhandler

/** A back callback's state (a library internal): whether it is on. */
abstract class BackCallbackState {
    abstract val isEnabled: Boolean

    /** remove removes it (HandlerAction 11). */
    abstract fun remove()
}
