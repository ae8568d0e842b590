package P0;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

/** Traversal of modifier nodes: j finds the nearest ancestor of the same key. */
public final class f_2 {
    private f_2() {
    }

    public static TraversableNode j(TraversableNode node) {
        return TraversableNodeKt.findNearestAncestor(node);
    }

    /** A composition local's value at a node (ContentLambda2 kind 3, a library internal nothing builds). */
    public static Object i(Object node, Object local) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }

    /** A node's layout coordinates (ScreenLambda3 kind 11, a library internal nothing builds). */
    public static j0_2 w(Object node) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
