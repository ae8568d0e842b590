package ui.overscroll;

import N0.y_2;

import P0.F0_2;

import app.ui.notes.ReminderFieldsLambda;

import androidx.compose.ui.Modifier;

/**
 * Passes a value to its callback and then on to the nearest ancestor node of the same type.
 */
public final class ChainedModifierNode extends Modifier.Node implements F0_2 {
  public static final ComposableKt ModifierKey = new ComposableKt();
  public ReminderFieldsLambda callback;
    /**
     * Every instance returns the same static key.
     */
    @Override
    public final Object l() {
        return ModifierKey;
    }

    /**
     * Runs this node's callback first, then recurses into the parent. Each matching ancestor
     * therefore sees the same event, innermost first.
     */
    public final void dispatchEvent(y_2 event) {
        // The callback must be assigned before dispatch, or this line throws a
        // NullPointerException.
        callback.invoke(event);
        ChainedModifierNode parent = (ChainedModifierNode) P0.f_2.j(this);
        if(parent != null){ parent.dispatchEvent(event);}
  }
}
