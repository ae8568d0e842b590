package e0

import androidx.compose.runtime.MutableState

/** A mutable state (the real MutableState it hands on to). */
class a0_2(real: MutableState<Any?>) : MutableState<Any?> by real
