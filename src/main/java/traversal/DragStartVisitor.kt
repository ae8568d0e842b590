package traversal

import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.jvm.internal.Ref
import node.KeyedNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/** Visits the drag targets when a drag starts; consumed is left true by a target that accepts it (these targets accept none). */
class DragStartVisitor(val event: DragAndDropEvent, val root: KeyedNode, val consumed: Ref.BooleanRef) : (KeyedNode) -> TraverseDescendantsAction {
    override fun invoke(node: KeyedNode) = TraverseDescendantsAction.ContinueTraversal
}
