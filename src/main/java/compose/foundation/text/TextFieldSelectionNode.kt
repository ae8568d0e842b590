// A text field's selection node (foundation internals): its offset mapping, whether it is editable, its value, its
// selection manager and its state.
package compose.foundation.text

import compose.ui.text.input.PackedTextFieldValue

interface TextFieldSelectionNode {
    val offsetMapping: Mapping
    val editable: Boolean
    val value: PackedTextFieldValue
    val manager: Manager
    val state: State

    interface Mapping {
        fun transformedToOriginal(offset: Int): Int
    }

    interface Manager {
        fun h(show: Boolean)
        fun s(show: Boolean)
        fun setHandleState(state: compose.text.HandleState)
    }

    interface State {
        val onValueChange: (PackedTextFieldValue) -> Any?
    }
}
