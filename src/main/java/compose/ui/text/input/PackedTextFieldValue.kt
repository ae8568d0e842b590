package compose.ui.text.input

import compose.foundation.text.selection.SelectionManager

/** A text field's value (Compose's TextFieldValue): the text, the selection (packed TextRange), the composition. */
class PackedTextFieldValue(@JvmField val text: SelectionManager.Text, @JvmField val selection: Long, @JvmField val composition: Any?) {
    companion object {
        /** TextFieldValue.copy with the selection given; the text and composition stay. */
        @JvmStatic
        fun copy(value: PackedTextFieldValue, text: SelectionManager.Text?, selection: Long, defaults: Int) =
            PackedTextFieldValue(text ?: value.text, selection, value.composition)
    }
}
