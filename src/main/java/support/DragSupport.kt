package support

import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.requireLayoutCoordinates
import dragdrop.DragTargetNode
import androidx.compose.ui.draganddrop.DragAndDropEvent

/** Whether an attached target's bounds in the root hold the position (packed). */
object DragGeometry {
    fun contains(node: DragTargetNode, position: Long): Boolean = node.isAttached &&
        node.requireLayoutCoordinates().boundsInRoot()
            .contains(Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())))
}

/** A drag event's position in the root, packed. */
object DragPositions {
    fun positionOf(event: DragAndDropEvent): Long {
        val drag = event.toAndroidDragEvent()
        return (drag.x.toRawBits().toLong() shl 32) or (drag.y.toRawBits().toLong() and 0xffffffffL)
    }
}
