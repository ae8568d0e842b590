package U

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
 * A text field's selection manager, as its context menu reads it: m whether the field is editable, b the offset
 * mapping, w the selected range (packed), j the text classifier holder, l() the shown text; the menu's own
 * items (MenuItemsAction) call cut, copy, paste and selectAll.
 */
abstract class U_2 {
    abstract val m: State<*>
    abstract val b: Mapping
    @JvmField var w: compose.text.PackedTextRange? = null
    @JvmField var j: Any? = null

    abstract fun l(): Text?
    abstract fun cut()
    abstract fun copy()
    abstract fun paste()
    abstract fun selectAll()

    /** n lets go of its state when the field leaves (HandlerAction 4). */
    abstract fun n()

    /** The real offset mapping; q maps an offset of the text to the shown text. */
    class Mapping(real: OffsetMapping) : OffsetMapping by real {
        fun q(offset: Int): Int = originalToTransformed(offset)
    }

    /** The shown text (the real AnnotatedString); g is its characters. */
    class Text(@JvmField val real: AnnotatedString) {
        @JvmField val g: String = real.text
    }
}
