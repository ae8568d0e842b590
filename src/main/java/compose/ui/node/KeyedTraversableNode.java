package compose.ui.node;

/** A traversable modifier node: traversalKey is its traverse key. */
public interface KeyedTraversableNode extends androidx.compose.ui.node.TraversableNode {
    Object traversalKey();

    @Override
    default Object getTraverseKey() {
        return traversalKey();
    }
}
