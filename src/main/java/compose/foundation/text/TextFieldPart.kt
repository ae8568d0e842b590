// A text field's part (SwitchFunction 25, a library internal nothing builds): a takes a value.
package compose.foundation.text

import compose.ui.text.input.TextValue

interface TextFieldPart {
    fun a(value: TextValue)
}
