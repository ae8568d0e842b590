package X0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A semantics receiver. */
class l_2(val receiver: SemanticsPropertyReceiver) {
    /** Sets the key's value (SwitchFunction 18). */
    fun <T> g(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T) = receiver.set(key, value)
}
