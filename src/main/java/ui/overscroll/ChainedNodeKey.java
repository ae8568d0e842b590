package ui.overscroll;

/** The traverse key of the chained overscroll nodes. */
public final class ChainedNodeKey {
}
