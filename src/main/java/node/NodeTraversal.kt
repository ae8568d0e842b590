package node

import androidx.compose.ui.node.TraversableNode

/** A traversable modifier node, keyed by traversalKey. */
interface KeyedNode : TraversableNode {
    fun traversalKey(): Any

    override val traverseKey: Any get() = traversalKey()
}

/** A node told its size (packed) when it is measured. */
interface SizeAwareNode {
    fun onResized(size: Long)
}
