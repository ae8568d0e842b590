/*
 * Zero-argument callback that forwards the captured item, list, callback, shown list and focus
 * state to handleItemAction, adding one boolean chosen by caseId. Only caseId 0 passes true, and
 * cases 1, 2 and every other value pass false. Whatever handleItemAction returns is discarded, and
 * Unit is returned.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.velvedor.app.data.remote.ChecklistItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChecklistSaveAction implements Function0 {
    public final int caseId;
    public final ChecklistItem item;
    public final List items;
    public final Function1 callback;
    public final List shown;
    public final MutableState focus;

    public ChecklistSaveAction(ChecklistItem item, List items, Function1 callback, List shown, MutableState focus, int caseId) {
        this.caseId = caseId;
        this.item = item;
        this.items = items;
        this.callback = callback;
        this.shown = shown;
        this.focus = focus;
    }


    @Override
    public final Object invoke() {
        boolean focusBefore;
        // Example: an instance built with caseId 0 calls handleItemAction with true last, while
        // one built with 5 falls to default and passes false, exactly as 1 and 2 do.
        switch (this.caseId) {
            case 0:
                focusBefore = true;
                break;
            case 1:
                focusBefore = false;
                break;
            case 2:
                focusBefore = false;
                break;
            default:
                focusBefore = false;
                break;
        }
        // The argument order differs from the constructor's: items, then callback, shown, focus
        // and item, with the flag last.
        ChecklistComposablesKt.handleItemAction(this.items, this.callback, this.shown, this.focus, this.item, focusBefore);
        return Unit.INSTANCE;
    }
}
