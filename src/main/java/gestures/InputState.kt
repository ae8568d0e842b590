package gestures

/** A gesture's state, as TackSuspendWork kind 3 (a library internal nothing constructs) hands it on. */
interface InputState
