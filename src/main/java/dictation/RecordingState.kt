package dictation

/** A recording's state as the frame loop (WidgetCoroutine 26) leaves it: stopped once the recorder says so. */
class RecordingState {
    @Volatile var stopped = false
}
