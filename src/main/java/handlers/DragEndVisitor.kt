package handlers

import androidx.compose.ui.draganddrop.DragAndDropEvent
import node.KeyedNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/** Visits the drag targets when a drag ends (kind 3 of the merged visitors). */
class DragEndVisitor(val kind: Int, val event: DragAndDropEvent) : (KeyedNode) -> TraverseDescendantsAction {
    override fun invoke(node: KeyedNode) = TraverseDescendantsAction.ContinueTraversal
}
