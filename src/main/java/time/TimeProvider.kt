package time

/** SwitchedFunction0 kind 17 (a library internal nothing constructs) wraps its current value. */
interface TimeProvider {
    fun currentValue(): Long
}

class TimeValue(val value: Long)
