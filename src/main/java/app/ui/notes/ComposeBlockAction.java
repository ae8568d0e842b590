/*
 * Recomposition lambda that draws ChecklistContent again with the items, the read-only flag, the
 * two placement flags and the change callback it captured. The values are fixed when the lambda is
 * built, so a redraw uses them until a new lambda is made.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposeBlockAction implements Function2 {

    public final List items;

    public final boolean readOnly;

    public final boolean newItemsBottom;

    public final boolean checkedBottom;

    /**
     * Handed to ChecklistContent unchanged; this class never calls it itself.
     */
    public final Function1 onChange;

    public ComposeBlockAction(List items, boolean readOnly, boolean newItemsBottom, boolean checkedBottom, Function1 onChange, int flags) {
        this.items = items;
        this.readOnly = readOnly;
        this.newItemsBottom = newItemsBottom;
        this.checkedBottom = checkedBottom;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is never read, and 1 is always
        // passed to updateChangedFlags.
        ChecklistComposablesKt.ChecklistContent(this.items, this.readOnly, this.newItemsBottom, this.checkedBottom, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
