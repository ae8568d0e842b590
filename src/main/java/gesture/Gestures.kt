package gesture

import androidx.compose.foundation.gestures.Orientation

/** A listener a Registry holds (only its name is used). */
interface Listener

/** A velocity packed as Compose packs it: x in the high 32 bits, y in the low. */
class Velocity(val packed: Long)

interface Draggable {
    val reverse: Boolean
    val orientation: Orientation
}

interface DragConfig {
    val orientation: Orientation
}

/** Takes a drag event of the given kind with a packed velocity (DispatchFunction 11). */
fun interface DragNode {
    fun dispatch(kind: Int, velocity: Long)
}
