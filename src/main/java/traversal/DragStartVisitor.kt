package traversal

import event.DragDropEvent
import kotlin.jvm.internal.Ref
import node.KeyedNode
import node.TraversalAction

/** Visits the drag targets when a drag starts; consumed is left true by a target that accepts it (these targets accept none). */
class DragStartVisitor(val event: DragDropEvent, val root: KeyedNode, val consumed: Ref.BooleanRef) : (KeyedNode) -> TraversalAction {
    override fun invoke(node: KeyedNode) = TraversalAction.ContinueTraversal
}
