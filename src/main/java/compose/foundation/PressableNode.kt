package compose.foundation

import androidx.compose.runtime.MutableState

/** A pressable node (a library internal): d whether it is pressed, c its detector, b its interactions. */
abstract class PressableNode {
    abstract val d: MutableState<Boolean>
    abstract val c: Any?
    abstract val b: Any?
}
