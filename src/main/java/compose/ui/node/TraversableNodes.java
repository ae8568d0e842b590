package compose.ui.node;

import compose.ui.layout.LayoutCoordinatesHolder;

/** Library internals of modifier nodes that nothing here builds. */
public final class TraversableNodes {
    private TraversableNodes() {
    }

    /** A composition local's value at a node (SingleArgumentCallback kind 3, a library internal nothing builds). */
    public static Object currentValueOf(Object node, Object local) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }

    /** A node's layout coordinates (ScreenLambda3 kind 11, a library internal nothing builds). */
    public static LayoutCoordinatesHolder requireLayoutCoordinates(Object node) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
