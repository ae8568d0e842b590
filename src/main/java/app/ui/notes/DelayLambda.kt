package app.ui.notes

import kotlinx.coroutines.delay

/** Several small suspend actions sharing one class; [mode] selects which one runs. */
internal class DelayLambda(private val mode: Int) {
    /**
     * Mode 0 waits 800 ms, and mode 1 tests positivity. Any other mode calls ImageCalls.yieldNow(). Modes 0 and
     * other return Unit.
     */
    suspend operator fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                delay(800L)
                Unit
            }
            // Returns true only for values above zero. For example, 0 and -3 give false.
            1 -> (input as Number).toInt() > 0
            else -> {
                app.widget.action.ImageCalls.yieldNow()
                Unit
            }
        }
    }
}
