package widget

/** A boxed value (a library internal): the value handed to the session's timer. */
class TimerValue(@JvmField val value: Any?)
