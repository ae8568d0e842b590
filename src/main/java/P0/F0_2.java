package P0;

/** A traversable modifier node: l is its traverse key. */
public interface F0_2 extends androidx.compose.ui.node.TraversableNode {
    Object l();

    @Override
    default Object getTraverseKey() {
        return l();
    }
}
