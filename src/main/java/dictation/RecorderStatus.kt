package dictation

/** The recorder's status, under the name the frame loop (WidgetCoroutine 26) uses. */
typealias RecorderStatus = DictationState
