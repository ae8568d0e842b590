package compose.foundation

import androidx.compose.runtime.MutableState

/** A draggable node (a library internal): whether it drags, its mutex and its scroll scope. */
abstract class DraggableNode {
    abstract val dragging: MutableState<Boolean>
    abstract val mutex: Any?
    abstract val scrollScope: Any?
}
