package compose.foundation.text.selection

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
 * A text field's selection manager, as its context menu reads it: editable whether the field is editable, the offset
 * mapping, selectedRange the selected range (packed), the text classifier holder, transformedText() the shown text;
 * the menu's own items (MenuItemsAction) call cut, copy, paste and selectAll.
 */
abstract class SelectionManager {
    abstract val editable: State<*>
    abstract val offsetMapping: OffsetMapping
    @JvmField var selectedRange: compose.text.PackedTextRange? = null
    @JvmField var textClassifierHolder: Any? = null

    abstract fun transformedText(): Text?
    abstract fun cut()
    abstract fun copy()
    abstract fun paste()
    abstract fun selectAll()

    /** onRelease lets go of its state when the field leaves (HandlerAction 4). */
    abstract fun onRelease()

    /** The shown text (the real AnnotatedString); string is its characters. */
    class Text(@JvmField val real: AnnotatedString) {
        @JvmField val string: String = real.text
    }
}
