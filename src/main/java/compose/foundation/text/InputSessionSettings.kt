// A text field's input session settings (SingleArgumentCallback kind 3, a library internal nothing builds); only its names are used.
package compose.foundation.text

import compose.ui.platform.TextToolbarHolder
import compose.ui.text.input.PackedTextFieldValue

abstract class InputSessionSettings {
    @JvmField var h: PackedTextFieldValue? = null
    @JvmField var imeOptions: androidx.compose.ui.text.input.ImeOptions? = null
    @JvmField var c: textinput.TextInputService? = null
    @JvmField var d: ((Any?) -> Any?)? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: TextToolbarHolder? = null
}
