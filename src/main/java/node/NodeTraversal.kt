package node

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants

/** Compose's TraverseDescendantsAction. */
typealias TraversalAction = TraversableNode.Companion.TraverseDescendantsAction

/** A traversable modifier node, keyed by traversalKey. */
interface KeyedNode : TraversableNode {
    fun traversalKey(): Any

    override val traverseKey: Any get() = traversalKey()
}

/** A node told its size (packed) when it is measured. */
interface SizeAwareNode {
    fun onResized(size: Long)
}

/** Compose's traversal of a node's descendants of the same key. */
object NodeTraversal {
    fun visitDescendants(node: KeyedNode, visitor: (KeyedNode) -> TraversalAction) =
        node.traverseDescendants { visitor(it) }
}
