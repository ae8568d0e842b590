// A text field's scroll position (SwitchFunction 19): its offset and its largest.
package compose.text

class TextFieldScrollPosition(@JvmField val offset: androidx.compose.runtime.MutableFloatState, @JvmField val largest: androidx.compose.runtime.MutableFloatState)
