package app.ui.notes

import androidx.compose.runtime.MutableState

/**
 * StateToggleAction kinds 14–16 (the state set true), under the name NoteLabelsContent calls: a chip's tap opens its
 * sheet. StateToggleAction is the toolbar's to bring in; once it is in, this is a typealias of it.
 */
class StateActionLambda(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
