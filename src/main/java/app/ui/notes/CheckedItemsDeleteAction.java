/*
 * Rewrites a note's checklist in response to a menu action. invoke reads the current list out of
 * the items state, builds a new list from it, and hands that list to NoteEditorKt.replaceItems
 * along with every piece of editor state the object captured. Which list is built depends only on
 * variant, and each constructor fixes that. The deleting branch also keeps the list as it was read
 * before replaceItems ran, and gives it to a ChecklistUploadLambda that the snackbar's Undo button
 * runs.
 */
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
 * Both variants first set menu to false and then replace the list through replaceItems.
 */
public final class CheckedItemsDeleteAction implements Function0 {
    /**
     * Only ever 0 or 1, set by whichever constructor built the object; invoke's default branch is
     * the value 1.
     */
    public final int variant;
    public final TackApp app;
    public final MutableState menu;
    public final MutableState items;
    public final kotlin.collections.ArrayDeque undo;
    public final kotlin.collections.ArrayDeque redo;
    public final CoroutineScope scope;
    public final MutableState draft;
    public final MutableState counts;
    public final MutableState title;
    public final MutableState body;
    public final MutableState isList;
    public final MutableState last;
    public final Map edits;
    public final MutableState job;
    public final String noteId;
    public final MutableState created;
    public final MutableState color;

    /**
     * Builds variant 1, which deletes the ticked items. app comes first here, while the other
     * constructor takes it after edits.
     */
    public CheckedItemsDeleteAction(TackApp app, MutableState menu, MutableState items, kotlin.collections.ArrayDeque undo, kotlin.collections.ArrayDeque redo, CoroutineScope scope, MutableState draft, MutableState counts, MutableState title, MutableState body, MutableState isList, MutableState last, Map edits, MutableState job, String noteId, MutableState created, MutableState color) {
        this.variant = 1;
        this.app = app;
        this.menu = menu;
        this.items = items;
        this.undo = undo;
        this.redo = redo;
        this.scope = scope;
        this.draft = draft;
        this.counts = counts;
        this.title = title;
        this.body = body;
        this.isList = isList;
        this.last = last;
        this.edits = edits;
        this.job = job;
        this.noteId = noteId;
        this.created = created;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // menu is cleared before the list changes, so it is false even when the list
                // stays the same.
                this.menu.setValue(Boolean.FALSE);
                MutableState items = this.items;
                Iterable iterable = (List) items.getValue();
                // Pre-sizes the result to the source size, since exactly one copy is added per
                // item; collectionSizeOrDefault falls back to 10 only when the value is not a
                // Collection.
                ArrayList unticked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Untick every item
                for (ChecklistItem item : (Iterable<ChecklistItem>) iterable) {
                    unticked.add(ChecklistItem.copy(item, null, false, 0, 11));
                }
                // items is passed as the state to update and unticked as its new value, so the
                // replacement goes through replaceItems together with the undo and redo deques
                // instead of being written into items here.
                NoteEditorKt.replaceItems(this.undo, this.redo, this.scope, this.draft, this.counts, this.title, this.body, items, this.isList, this.last, this.edits, this.app, this.job, this.noteId, this.created, this.color, unticked);
                break;
            }
            default: {
                this.menu.setValue(Boolean.FALSE);
                MutableState items = this.items;
                // list must be read before replaceItems runs, because afterwards items holds the
                // filtered list; this earlier value is what ChecklistUploadLambda receives.
                List list = (List) items.getValue();
                Iterable iterable = (List) items.getValue();
                // kept holds the unticked items in their original order. With nothing ticked it
                // has the same contents as the list, yet replaceItems still runs and the snackbar
                // is still shown. With every item ticked it is empty.
                ArrayList kept = new ArrayList<>();
                for (Object obj : iterable) {
                    if (!((ChecklistItem) obj).checked) {
                        kept.add(obj);
                    }
                }
                kotlin.collections.ArrayDeque undo = this.undo;
                kotlin.collections.ArrayDeque redo = this.redo;
                CoroutineScope scope = this.scope;
                MutableState draft = this.draft;
                MutableState counts = this.counts;
                MutableState title = this.title;
                MutableState body = this.body;
                MutableState isList = this.isList;
                MutableState last = this.last;
                Map edits = this.edits;
                TackApp app = this.app;
                MutableState job = this.job;
                String noteId = this.noteId;
                // The snackbar is shown only after the list has been replaced, so Undo refers to a
                // deletion that has already been applied.
                NoteEditorKt.replaceItems(undo, redo, scope, draft, counts, title, body, items, isList, last, edits, app, job, noteId, this.created, this.color, kept);
                // The undo action restores the list as it was before the deletion
                app.registry.showSnackbar("Ticked items deleted", "Undo", new ChecklistUploadLambda(app, noteId, list, items, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 0, which unticks the items. It takes the same arguments as the variant 1
     * constructor, but with app after edits.
     */
    public CheckedItemsDeleteAction(MutableState menu, MutableState items, kotlin.collections.ArrayDeque undo, kotlin.collections.ArrayDeque redo, CoroutineScope scope, MutableState draft, MutableState counts, MutableState title, MutableState body, MutableState isList, MutableState last, Map edits, TackApp app, MutableState job, String noteId, MutableState created, MutableState color) {
        this.variant = 0;
        this.menu = menu;
        this.items = items;
        this.undo = undo;
        this.redo = redo;
        this.scope = scope;
        this.draft = draft;
        this.counts = counts;
        this.title = title;
        this.body = body;
        this.isList = isList;
        this.last = last;
        this.edits = edits;
        this.app = app;
        this.job = job;
        this.noteId = noteId;
        this.created = created;
        this.color = color;
    }
}
