package Q

import androidx.compose.runtime.State

/** A text field's holder of a closeable value (a library internal, HandlerAction 6): c the value's state. */
class c_2(@JvmField val c: State<b_2?>)
