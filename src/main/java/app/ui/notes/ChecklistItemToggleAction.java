/*
 * Zero-argument callback that builds a changed copy of one checklist item and passes it, with the
 * full list and the callback, to replaceItem. With caseId 0 it flips the item's checked value;
 * with any other caseId it forces checked to false. The item, list and callback are captured at
 * construction, and invoke always returns Unit.
 */
package app.ui.notes;

import kotlin.Unit;
import com.velvedor.app.data.remote.ChecklistItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChecklistItemToggleAction implements Function0 {
    public final int caseId;
    public final ChecklistItem item;
    public final Function1 callback;
    public final List items;

    public ChecklistItemToggleAction(ChecklistItem item, Function1 callback, List items, int caseId) {
        this.caseId = caseId;
        this.item = item;
        this.callback = callback;
        this.items = items;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ChecklistItem item = this.item;
                // The copy is built from the captured item, not from the list, so every call on
                // the same instance produces the same toggled value.
                ChecklistItem updated = ChecklistItem.copy$default(item, null, !item.checked, 0, 11);
                ChecklistComposablesKt.replaceItem(this.callback, this.items, updated);
                break;
            default:
                ChecklistItem unchecked = ChecklistItem.copy$default(this.item, null, false, 0, 11);
                ChecklistComposablesKt.replaceItem(this.callback, this.items, unchecked);
                break;
        }
        return Unit.INSTANCE;
    }
}
