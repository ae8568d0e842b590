package compose

/** An int state (the real MutableIntState): a its value. */
class IntState(@JvmField val real: androidx.compose.runtime.MutableIntState) {
    val a: Int get() = real.intValue

    // As a recomposer (SwitchFunction 28, its effect job's end; nothing builds it): r the work waiting, e the cause it
    // closed with; c its lock, d its runner job and u its state, which the code doesn't give.
    @JvmField var r: Any? = null
    @JvmField var e: Throwable? = null
    val c: Any get() = internal()
    val d: kotlinx.coroutines.Job? get() = internal()
    val u: State get() = internal()

    /** k sets the state where it was expected. */
    interface State {
        fun k(expected: Any?, value: Any?): Boolean
    }
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
