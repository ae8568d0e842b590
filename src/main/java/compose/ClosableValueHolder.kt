package compose

import androidx.compose.runtime.State

/** A text field's holder of a closeable value (a library internal, HandlerAction 6): state, the value's state. */
class ClosableValueHolder(@JvmField val state: State<ClosableValue?>)
