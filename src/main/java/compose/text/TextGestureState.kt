package compose.text

/** A text field's gesture state, as the pointer coroutines (PusherAuthCoroutine kind 1) hand it on. */
class TextGestureState
