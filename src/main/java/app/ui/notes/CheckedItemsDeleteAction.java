package app.ui.notes;

import androidx.compose.runtime.MutableState;

import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.ChecklistItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Variant 0 unticks every checklist item. Variant 1 removes the ticked items and offers an undo.
 * Both variants first set checked to false and then replace the list through replaceItems.
 */
public final class CheckedItemsDeleteAction implements Function0 {
    public final int variant;
    public final TackApp add;
    public final MutableState checked;
    public final MutableState items;
    public final kotlin.collections.ArrayDeque selection;
    public final kotlin.collections.ArrayDeque domain;
    public final CoroutineScope selected;
    public final MutableState none;
    public final MutableState flow;
    public final MutableState scope;
    public final MutableState editor;
    public final MutableState filter;
    public final MutableState sort;
    public final Map extras;
    public final MutableState reset;
    public final String userId;
    public final MutableState pendingState;
    public final MutableState syncState;

    /**
     * Builds variant 1, which deletes the ticked items. tackApp comes first here, while the other
     * constructor takes it after map.
     */
    public CheckedItemsDeleteAction(TackApp tackApp, MutableState mutableState, MutableState mutableState2, kotlin.collections.ArrayDeque action, kotlin.collections.ArrayDeque action2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Map map, MutableState mutableState9, String str, MutableState mutableState10, MutableState mutableState11) {
        this.variant = 1;
        this.add = tackApp;
        this.checked = mutableState;
        this.items = mutableState2;
        this.selection = action;
        this.domain = action2;
        this.selected = coroutineScope;
        this.none = mutableState3;
        this.flow = mutableState4;
        this.scope = mutableState5;
        this.editor = mutableState6;
        this.filter = mutableState7;
        this.sort = mutableState8;
        this.extras = map;
        this.reset = mutableState9;
        this.userId = str;
        this.pendingState = mutableState10;
        this.syncState = mutableState11;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // checked is cleared before the list changes, so it is false even when the list
                // stays the same.
                this.checked.setValue(Boolean.FALSE);
                MutableState mutableState = this.items;
                Iterable iterable = (List) mutableState.getValue();
                // The new list is presized to the current size, or to 10 when the value is not a
                // Collection.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Untick every item
                for (ChecklistItem item : (Iterable<ChecklistItem>) iterable) {
                    arrayList.add(ChecklistItem.copy(item, null, false, 0, 11));
                }
                // Every item is kept, so the list length is unchanged and only the ticked state
                // differs.
                NoteEditorKt.replaceItems(this.selection, this.domain, this.selected, this.none, this.flow, this.scope, this.editor, mutableState, this.filter, this.sort, this.extras, this.add, this.reset, this.userId, this.pendingState, this.syncState, arrayList);
                break;
            }
            default: {
                this.checked.setValue(Boolean.FALSE);
                MutableState mutableState = this.items;
                // Snapshot of the list before the deletion. The undo action receives this same
                // reference.
                List list = (List) mutableState.getValue();
                Iterable iterable = (List) mutableState.getValue();
                ArrayList arrayList = new ArrayList<>();
                // Keeps only unticked items. If nothing is ticked, an equal list replaces the old
                // one and the snackbar still appears.
                for (Object obj : iterable) {
                    if (!((ChecklistItem) obj).checked) {
                        arrayList.add(obj);
                    }
                }
                kotlin.collections.ArrayDeque action = this.selection;
                kotlin.collections.ArrayDeque action2 = this.domain;
                CoroutineScope coroutineScope = this.selected;
                MutableState mutableState2 = this.none;
                MutableState mutableState3 = this.flow;
                MutableState mutableState4 = this.scope;
                MutableState mutableState5 = this.editor;
                MutableState mutableState6 = this.filter;
                MutableState mutableState7 = this.sort;
                Map map = this.extras;
                TackApp tackApp = this.add;
                MutableState mutableState8 = this.reset;
                String str2 = this.userId;
                // The list is replaced before the snackbar is shown, so undo works from the
                // snapshot, not from the current state.
                NoteEditorKt.replaceItems(action, action2, coroutineScope, mutableState2, mutableState3, mutableState4, mutableState5, mutableState, mutableState6, mutableState7, map, tackApp, mutableState8, str2, this.pendingState, this.syncState, arrayList);
                // The undo action restores the list as it was before the deletion
                tackApp.registry.showSnackbar("Ticked items deleted", "Undo", new ChecklistUploadLambda(tackApp, str2, list, mutableState, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 0, which unticks the items. It takes the same arguments as the variant 1
     * constructor, but with tackApp after map.
     */
    public CheckedItemsDeleteAction(MutableState mutableState, MutableState mutableState2, kotlin.collections.ArrayDeque action, kotlin.collections.ArrayDeque action2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Map map, TackApp tackApp, MutableState mutableState9, String str, MutableState mutableState10, MutableState mutableState11) {
        this.variant = 0;
        this.checked = mutableState;
        this.items = mutableState2;
        this.selection = action;
        this.domain = action2;
        this.selected = coroutineScope;
        this.none = mutableState3;
        this.flow = mutableState4;
        this.scope = mutableState5;
        this.editor = mutableState6;
        this.filter = mutableState7;
        this.sort = mutableState8;
        this.extras = map;
        this.add = tackApp;
        this.reset = mutableState9;
        this.userId = str;
        this.pendingState = mutableState10;
        this.syncState = mutableState11;
    }
}
