package app.ui.notes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.velvedor.app.data.remote.ChecklistItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Runs the shared checklist handler for one item. caseId only selects the final boolean argument.
 */
public final class ChecklistSaveAction implements Function0 {
    public final int caseId;
    public final ChecklistItem item;
    public final List items;
    public final Function1 callback;
    public final List resultItems;
    public final MutableState state;

    public ChecklistSaveAction(ChecklistItem checklistItem, List list, Function1 function1, List list2, MutableState mutableState, int i) {
        this.caseId = i;
        this.item = checklistItem;
        this.items = list;
        this.callback = function1;
        this.resultItems = list2;
        this.state = mutableState;
    }


    @Override
    public final Object invoke() {
        boolean z;
        // Only caseId 0 passes true. Cases 1 and 2, and any other value, pass false.
        switch (this.caseId) {
            case 0:
                z = true;
                break;
            case 1:
                z = false;
                break;
            case 2:
                z = false;
                break;
            default:
                z = false;
                break;
        }
        ChecklistComposablesKt.handleItemAction(this.items, this.callback, this.resultItems, this.state, this.item, z);
        return Unit.INSTANCE;
    }
}
