// A text field's selection node (foundation internals): B offset mapping, z editable, w value, C manager, x state.
package compose.foundation.text

import compose.ui.text.input.PackedTextFieldValue

interface TextFieldSelectionNode {
    val B: Mapping
    val z: Boolean
    val w: PackedTextFieldValue
    val C: Manager
    val x: State

    interface Mapping {
        fun o(offset: Int): Int
    }

    interface Manager {
        fun h(show: Boolean)
        fun s(show: Boolean)
        fun p(state: compose.text.HandleState)
    }

    interface State {
        val v: (PackedTextFieldValue) -> Any?
    }
}
