package compose.foundation

import androidx.compose.runtime.MutableState

/** A pressable node (a library internal): whether it is pressed, its detector and its interactions. */
abstract class PressableNode {
    abstract val pressed: MutableState<Boolean>
    abstract val detector: Any?
    abstract val interactions: Any?
}
