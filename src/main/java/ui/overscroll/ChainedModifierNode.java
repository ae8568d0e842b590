package ui.overscroll;

import compose.runtime.StoredValue;

import compose.ui.node.KeyedTraversableNode;

import app.ui.notes.ReminderFieldsLambda;

import androidx.compose.ui.Modifier;

/**
 * Passes a value to its callback and then on to the nearest ancestor node of the same type.
 */
public final class ChainedModifierNode extends Modifier.Node implements KeyedTraversableNode {
  public static final ChainedNodeKey ModifierKey = new ChainedNodeKey();
  public ReminderFieldsLambda callback;
    /**
     * Every instance returns the same static key.
     */
    @Override
    public final Object traversalKey() {
        return ModifierKey;
    }

    /**
     * Runs this node's callback first, then recurses into the parent. Each matching ancestor
     * therefore sees the same event, innermost first.
     */
    public final void dispatchEvent(StoredValue event) {
        // The callback must be assigned before dispatch, or this line throws a
        // NullPointerException.
        callback.invoke(event);
        ChainedModifierNode parent = (ChainedModifierNode) androidx.compose.ui.node.TraversableNodeKt.findNearestAncestor(this);
        if(parent != null){ parent.dispatchEvent(event);}
  }
}
