package handlers

import androidx.compose.ui.draganddrop.DragAndDropEvent
import node.KeyedNode
import node.TraversalAction

/** Visits the drag targets when a drag ends (kind 3 of the merged visitors). */
class DragEndVisitor(val kind: Int, val event: DragAndDropEvent) : (KeyedNode) -> TraversalAction {
    override fun invoke(node: KeyedNode) = TraversalAction.ContinueTraversal
}
