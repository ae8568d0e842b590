package traversal

import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.jvm.internal.Ref
import node.KeyedNode
import node.TraversalAction

/** Visits the drag targets when a drag starts; consumed is left true by a target that accepts it (these targets accept none). */
class DragStartVisitor(val event: DragAndDropEvent, val root: KeyedNode, val consumed: Ref.BooleanRef) : (KeyedNode) -> TraversalAction {
    override fun invoke(node: KeyedNode) = TraversalAction.ContinueTraversal
}
