package app.ui.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.repository.UuidGenerator;
import kotlin.Unit;
import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.ChecklistItem;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import dictation.DictationManager;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * caseId 1, from the dictation constructor, forwards everything to stopListening. caseId 0, from
 * the two-Action constructor, switches the note between plain text and checklist.
 */
public final class NoteSaveAction implements Function0 {
    public final int caseId;
    /**
     * source, text and callback hold different types depending on the constructor. invoke casts
     * them by caseId, so each constructor must set the matching caseId.
     */
    public final Object source;
    public final TackApp app;
    public final Object text;
    public final CoroutineScope repository;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState checklistState;
    public final MutableState textState;
    public final MutableState itemsState;
    public final MutableState isChecklistState;
    public final MutableState savingState;
    public final Map labels;
    public final State dirtyState;
    public final Object callback;
    public final String noteId;
    public final MutableState errorState;

    public NoteSaveAction(DictationManager dictationManager, CoroutineScope repository, MutableState mutableState, String str, TackApp app, MutableState mutableState2, Map labels, String str2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, Function0 function0) {
        this.caseId = 1;
        this.source = dictationManager;
        this.repository = repository;
        this.titleState = mutableState;
        this.noteId = str;
        this.app = app;
        this.bodyState = mutableState2;
        this.labels = labels;
        this.text = str2;
        this.checklistState = mutableState3;
        this.textState = mutableState4;
        this.itemsState = mutableState5;
        this.isChecklistState = mutableState6;
        this.savingState = mutableState7;
        this.errorState = mutableState8;
        this.dirtyState = mutableState9;
        this.callback = function0;
    }

    /**
     * In this constructor text carries the second Action and callback a MutableState, not a string
     * and a function.
     */
    public NoteSaveAction(kotlin.collections.ArrayDeque action, kotlin.collections.ArrayDeque action2, CoroutineScope repository, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, Map labels, TackApp app, MutableState mutableState8, String noteId, MutableState mutableState9, MutableState mutableState10) {
        this.caseId = 0;
        this.source = action;
        this.text = action2;
        this.repository = repository;
        this.titleState = mutableState;
        this.bodyState = mutableState2;
        this.checklistState = mutableState3;
        this.textState = mutableState4;
        this.itemsState = mutableState5;
        this.isChecklistState = mutableState6;
        this.savingState = mutableState7;
        this.labels = labels;
        this.app = app;
        this.errorState = mutableState8;
        this.noteId = noteId;
        this.dirtyState = mutableState9;
        this.callback = mutableState10;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                kotlin.collections.ArrayDeque action = (kotlin.collections.ArrayDeque) this.source;
                kotlin.collections.ArrayDeque action2 = (kotlin.collections.ArrayDeque) this.text;
                MutableState mutableState = (MutableState) this.dirtyState;
                MutableState mutableState2 = (MutableState) this.callback;
                CoroutineScope repository = this.repository;
                MutableState mutableState3 = this.titleState;
                MutableState mutableState4 = this.bodyState;
                MutableState mutableState5 = this.checklistState;
                MutableState mutableState6 = this.textState;
                MutableState mutableState7 = this.itemsState;
                MutableState mutableState8 = this.isChecklistState;
                MutableState mutableState9 = this.savingState;
                // Runs before any state below changes, so it sees the note as it was before the
                // switch.
                NoteEditorKt.pushHistory(action, action2, repository, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9);
                Map map = this.labels;
                TackApp tackApp = this.app;
                MutableState mutableState10 = this.errorState;
                String str = this.noteId;
                // A false flag means the note is plain text and gets turned into items. Otherwise
                // the items are joined back into text.
                if (!((Boolean) mutableState8.getValue()).booleanValue()) {
                    // Turn each non-blank line of the text into a checklist item
                    Iterable lines = StringsKt.lines((String) mutableState6.getValue());
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : lines) {
                        // Blank lines are dropped. For example, "a\n\n  \nb" gives two items.
                        if (!StringsKt.isBlank((String) obj)) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (Object line : arrayList) {
                        String str2 = (String) line;
                        arrayList2.add(new ChecklistItem(0, 12, UuidGenerator.newUuid(), StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim(str2).toString(), "- "), "\u2022 ")));
                    }
                    // Text that is empty or all blank still yields one empty item, so the
                    // checklist list is never empty.
                    mutableState7.setValue(arrayList2.isEmpty() ? CollectionsKt.listOf(new ChecklistItem(0, 14, UuidGenerator.newUuid(), null)) : arrayList2);
                    Boolean bool = Boolean.TRUE;
                    mutableState8.setValue(bool);
                    // Reads the list back from the state, so it gets the items just built.
                    NoteEditorKt.replaceItems(action, action2, repository, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, map, tackApp, mutableState10, str, mutableState, mutableState2, (List) mutableState7.getValue());
                    // Only is_checklist is queued on this path. The old body text is not written
                    // here.
                    NoteEditorKt.queueSave(map, tackApp, mutableState10, str, mutableState, mutableState5, mutableState6, mutableState7, mutableState8, mutableState2, "is_checklist", JsonElementKt.JsonPrimitive(bool), true);
                    break;
                } else {
                    Iterable iterable = (List) mutableState7.getValue();
                    ArrayList<Object> arrayList3 = new ArrayList<>();
                    for (Object next : iterable) {
                        // Items with blank text are left out of the joined body.
                        if (!StringsKt.isBlank(((ChecklistItem) next).getText())) {
                            arrayList3.add(next);
                        }
                    }
                    mutableState6.setValue(kotlin.collections.CollectionsKt.joinToString(arrayList3, "\n", "", "", -1, "...", new ItemTextLambda(3)));
                    Boolean bool2 = Boolean.FALSE;
                    mutableState8.setValue(bool2);
                    // body is queued before is_checklist, and only the last call passes true.
                    NoteEditorKt.queueSave(map, tackApp, mutableState10, str, mutableState, mutableState5, mutableState6, mutableState7, mutableState8, mutableState2, "body", JsonElementKt.JsonPrimitive((String) mutableState6.getValue()), false);
                    NoteEditorKt.queueSave(map, tackApp, mutableState10, str, mutableState, mutableState5, mutableState6, mutableState7, mutableState8, mutableState2, "is_checklist", JsonElementKt.JsonPrimitive(bool2), true);
                    break;
                }
            default:
                DictationManager dictationManager = (DictationManager) this.source;
                String str3 = (String) this.text;
                Function0 function0 = (Function0) this.callback;
                // Every caseId other than 0 ends here.
                NoteEditorKt.stopListening(dictationManager, this.repository, this.titleState, this.noteId, this.app, this.bodyState, this.labels, str3, this.checklistState, this.textState, this.itemsState, this.isChecklistState, this.savingState, this.errorState, this.dirtyState, function0);
                break;
        }
        return Unit.INSTANCE;
    }
}
