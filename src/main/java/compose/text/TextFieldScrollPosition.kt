// A text field's scroll position (SwitchFunction 19): its offset and its largest.
package compose.text

class TextFieldScrollPosition(@JvmField val offset: e0.e0_2, @JvmField val largest: e0.e0_2)
