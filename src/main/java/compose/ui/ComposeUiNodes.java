/*
 * Holds ComposeUiNode.Companion's node constructor and setters in static fields, filled once when
 * the class loads. Calling Constructor gives a new node; each Function2 setter takes that node
 * first and the value to set second.
 */
package compose.ui;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters (the library's interface is Kotlin-internal, so named from Java). */
public final class ComposeUiNodes {
    /**
     * Invoked once per node, before any of the setters below are applied to it.
     */
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
