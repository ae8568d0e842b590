package app.signin

import androidx.compose.runtime.MutableState

/**
 * Sets one state: kinds 6, 7, 9 and 10 show a dialog (true), 8 clears a selection; any other kind flips a
 * Boolean (the sign-in screen's create-account switch).
 */
class StateToggle(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = state as MutableState<Any?>
        when (kind) {
            6, 7, 9, 10 -> state.value = true
            8 -> state.value = emptySet<Any?>()
            else -> state.value = !(state.value as Boolean)
        }
    }
}
