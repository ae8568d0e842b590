package app.ui.notes

/**
 * A job's completion callback (SwitchFunction 28 gives kind 22 the recomposer and the cause: its runner job's end, a
 * library internal the code doesn't give).
 */
class SwitchCallback(val kind: Int, val target: Any?, val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?): Unit =
        throw UnsupportedOperationException("SwitchCallback $kind: a library internal the code doesn't give")
}
