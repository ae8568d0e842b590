package shared

import dragdrop.DragTargetNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.jvm.internal.Ref
import node.KeyedNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import support.DragGeometry
import support.DragPositions

/** Finds the first target under the event's position below the parent and keeps it in inside (kind 10 of the merged visitors). */
class DragEnterVisitor(
    val inside: Ref.ObjectRef<KeyedNode?>,
    val parent: DragTargetNode,
    val event: DragAndDropEvent,
    val kind: Int,
) : (KeyedNode) -> TraverseDescendantsAction {
    override fun invoke(node: KeyedNode): TraverseDescendantsAction {
        if (node is DragTargetNode && DragGeometry.contains(node, DragPositions.positionOf(event))) {
            inside.element = node
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
