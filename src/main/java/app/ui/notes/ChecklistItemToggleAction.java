package app.ui.notes;

import kotlin.Unit;
import com.velvedor.app.data.remote.ChecklistItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Replaces one checklist item through the callback. Case 0 flips its checked flag, and any other
 * caseId clears it.
 */
public final class ChecklistItemToggleAction implements Function0 {
    public final int caseId;
    public final ChecklistItem item;
    public final Function1 callback;
    public final List items;

    public ChecklistItemToggleAction(ChecklistItem checklistItem, Function1 function1, List list, int i) {
        this.caseId = i;
        this.item = checklistItem;
        this.callback = function1;
        this.items = list;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ChecklistItem checklistItem = this.item;
                // Mask 11 (binary 1011) leaves only bit 2 clear, so just the third argument, the
                // checked value, is applied. All other fields are copied from the item.
                ChecklistItem updated = ChecklistItem.copy$default(checklistItem, null, !checklistItem.checked, 0, 11);
                ChecklistComposablesKt.replaceItem(this.callback, this.items, updated);
                break;
            default:
                // Always unchecks, whatever the item's current state.
                ChecklistItem updated2 = ChecklistItem.copy$default(this.item, null, false, 0, 11);
                ChecklistComposablesKt.replaceItem(this.callback, this.items, updated2);
                break;
        }
        return Unit.INSTANCE;
    }
}
