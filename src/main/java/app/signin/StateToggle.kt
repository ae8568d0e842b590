package app.signin

import androidx.compose.runtime.MutableState

/** Flips a Boolean state (a dialog's shown flag: kinds 6, 7, 9, 10); kind 8 empties a set (ends the selection). */
class StateToggle(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = state as MutableState<Any?>
        state.value = if (kind == 8) emptySet<Any?>() else !(state.value as Boolean)
    }
}
