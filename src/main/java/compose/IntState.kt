package compose

/** An int state (the real MutableIntState): intValue its value. */
class IntState(@JvmField val real: androidx.compose.runtime.MutableIntState) {
    val intValue: Int get() = real.intValue

    // As a recomposer (SwitchFunction 28, its effect job's end; nothing builds it): the work waiting, the cause it
    // closed with; its lock, its runner job and its state, which the code doesn't give.
    @JvmField var pendingWork: Any? = null
    @JvmField var closeCause: Throwable? = null
    val stateLock: Any get() = internal()
    val runnerJob: kotlinx.coroutines.Job? get() = internal()
    val state: State get() = internal()

    /** compareAndSet sets the state where it was expected. */
    interface State {
        fun compareAndSet(expected: Any?, value: Any?): Boolean
    }
}

private fun internal(): Nothing = throw UnsupportedOperationException("a library internal the code doesn't give")
