package X0

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** A semantics key: a = set it on a receiver. */
class y_2(val key: SemanticsPropertyKey<Any?>) {
    fun a(state: l_2, value: Any?) = state.receiver.set(key, value)
}
