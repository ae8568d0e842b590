// A text field's scroll position (SwitchFunction 19): a its offset, b its largest.
package J

import androidx.compose.runtime.MutableFloatState

class w0_2(@JvmField val a: MutableFloatState, @JvmField val b: MutableFloatState)
