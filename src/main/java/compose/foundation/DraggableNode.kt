package compose.foundation

import androidx.compose.runtime.MutableState

/** A draggable node (a library internal): d whether it drags, c its mutex, b its scroll scope. */
abstract class DraggableNode {
    abstract val d: MutableState<Boolean>
    abstract val c: Any?
    abstract val b: Any?
}
