/*
 * Callback for the note editor whose shared fields mean different things depending on the
 * constructor, so each invoke branch re-reads them through its own casts. In the history layout,
 * invoke first pushes an undo entry, then rewrites the items, body and list-mode states and queues
 * each changed field with queueSave. In the dictation layout, every captured value goes unchanged
 * to stopListening, with the sixteen fields in a fixed argument order.
 */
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
 * the two-stack constructor, switches the note between plain text and checklist.
 */
public final class NoteSaveAction implements Function0 {
    /**
     * 0 selects the history layout and 1 the dictation layout; any value other than 0 takes the
     * stopListening branch.
     */
    public final int caseId;
    /**
     * undoOrDictation, redoOrNoteId and colorOrOnBack hold different types depending on the constructor. invoke casts
     * them by caseId, so each constructor must set the matching caseId.
     */
    public final Object undoOrDictation;
    public final TackApp app;
    public final Object redoOrNoteId;
    public final CoroutineScope scope;
    public final MutableState draftOrFinished;
    public final MutableState countsOrJob;
    public final MutableState titleOrCreated;
    public final MutableState bodyOrTitle;
    public final MutableState itemsOrBody;
    public final MutableState isListOrItems;
    public final MutableState lastOrIsList;
    /**
     * The same map goes to queueSave in case 0 and to stopListening in case 1.
     */
    public final Map edits;
    public final State createdOrStatus;
    public final Object colorOrOnBack;
    public final String noteIdOrRouteId;
    public final MutableState jobOrColor;

    /**
     * This layout stores routeId in noteIdOrRouteId and noteId in redoOrNoteId. Each editor state
     * sits one field later than in the history layout, so for example title goes to bodyOrTitle
     * rather than titleOrCreated.
     */
    public NoteSaveAction(DictationManager dictation, CoroutineScope scope, MutableState finished, String routeId, TackApp app, MutableState job, Map edits, String noteId, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, MutableState status, Function0 onBack) {
        this.caseId = 1;
        this.undoOrDictation = dictation;
        this.scope = scope;
        this.draftOrFinished = finished;
        this.noteIdOrRouteId = routeId;
        this.app = app;
        this.countsOrJob = job;
        this.edits = edits;
        this.redoOrNoteId = noteId;
        this.titleOrCreated = created;
        this.bodyOrTitle = title;
        this.itemsOrBody = body;
        this.isListOrItems = items;
        this.lastOrIsList = isList;
        this.jobOrColor = color;
        this.createdOrStatus = status;
        this.colorOrOnBack = onBack;
    }

    /**
     * In this constructor redoOrNoteId carries the redo stack and colorOrOnBack a MutableState, not a string
     * and a function.
     */
    public NoteSaveAction(kotlin.collections.ArrayDeque undo, kotlin.collections.ArrayDeque redo, CoroutineScope scope, MutableState draft, MutableState counts, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState last, Map edits, TackApp app, MutableState job, String noteId, MutableState created, MutableState color) {
        this.caseId = 0;
        this.undoOrDictation = undo;
        this.redoOrNoteId = redo;
        this.scope = scope;
        this.draftOrFinished = draft;
        this.countsOrJob = counts;
        this.titleOrCreated = title;
        this.bodyOrTitle = body;
        this.itemsOrBody = items;
        this.isListOrItems = isList;
        this.lastOrIsList = last;
        this.edits = edits;
        this.app = app;
        // In this layout jobOrColor holds the save job and createdOrStatus the created state,
        // which invoke reads back as a MutableState.
        this.jobOrColor = job;
        this.noteIdOrRouteId = noteId;
        this.createdOrStatus = created;
        this.colorOrOnBack = color;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // These casts match the two-stack constructor, the only one that sets caseId 0.
                kotlin.collections.ArrayDeque undo = (kotlin.collections.ArrayDeque) this.undoOrDictation;
                kotlin.collections.ArrayDeque redo = (kotlin.collections.ArrayDeque) this.redoOrNoteId;
                MutableState created = (MutableState) this.createdOrStatus;
                MutableState color = (MutableState) this.colorOrOnBack;
                CoroutineScope scope = this.scope;
                MutableState draft = this.draftOrFinished;
                MutableState counts = this.countsOrJob;
                MutableState title = this.titleOrCreated;
                MutableState body = this.bodyOrTitle;
                MutableState items = this.itemsOrBody;
                MutableState isList = this.isListOrItems;
                MutableState last = this.lastOrIsList;
                // pushHistory runs before isList, items or body are changed, so it receives the
                // states in their pre-conversion form.
                NoteEditorKt.pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last);
                Map edits = this.edits;
                TackApp app = this.app;
                MutableState job = this.jobOrColor;
                String noteId = this.noteIdOrRouteId;
                // A false isList sends the note from text to checklist; the else branch turns a
                // checklist back into text.
                if (!((Boolean) isList.getValue()).booleanValue()) {
                    // Turn each non-blank line of the text into a checklist item
                    Iterable lines = StringsKt.lines((String) body.getValue());
                    ArrayList nonBlankLines = new ArrayList();
                    for (Object obj : lines) {
                        if (!StringsKt.isBlank((String) obj)) {
                            nonBlankLines.add(obj);
                        }
                    }
                    // collectionSizeOrDefault returns the size of a Collection, so the new list is
                    // presized to the filtered line count; 10 would apply only to a
                    // non-Collection.
                    ArrayList newItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                    for (Object line : nonBlankLines) {
                        String text = (String) line;
                        // Each line is trimmed, then a leading "- " is removed, then a leading
                        // bullet plus space, each at most once. For example, "  - milk " becomes
                        // "milk", and "• - eggs" becomes "- eggs", because the dash is checked
                        // before the bullet. Every item gets a fresh UUID.
                        newItems.add(new ChecklistItem(0, 12, UuidGenerator.newUuid(), StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim(text).toString(), "- "), "\u2022 ")));
                    }
                    // A body that is empty or entirely blank would leave no items. Instead a
                    // single item with a new UUID and null text is stored, so after this line the
                    // checklist has at least one row.
                    items.setValue(newItems.isEmpty() ? CollectionsKt.listOf(new ChecklistItem(0, 14, UuidGenerator.newUuid(), null)) : newItems);
                    Boolean bool = Boolean.TRUE;
                    isList.setValue(bool);
                    // replaceItems receives the list read back from the items state rather than
                    // newItems, so it also sees the one-item fallback.
                    NoteEditorKt.replaceItems(undo, redo, scope, draft, counts, title, body, items, isList, last, edits, app, job, noteId, created, color, (List) items.getValue());
                    // In both branches the last queueSave passes true, and the body save in the
                    // other branch passes false.
                    NoteEditorKt.queueSave(edits, app, job, noteId, created, title, body, items, isList, color, "is_checklist", JsonElementKt.JsonPrimitive(bool), true);
                    break;
                } else {
                    // Items whose text is blank are dropped before joining. The items state itself
                    // is left as it was.
                    Iterable iterable = (List) items.getValue();
                    ArrayList<Object> filledItems = new ArrayList<>();
                    for (Object next : iterable) {
                        if (!StringsKt.isBlank(((ChecklistItem) next).getText())) {
                            filledItems.add(next);
                        }
                    }
                    // A limit of -1 means joinToString does no truncation, so "..." is never
                    // appended; each item is mapped through ItemTextLambda case 3 and joined with
                    // newlines.
                    body.setValue(kotlin.collections.CollectionsKt.joinToString(filledItems, "\n", "", "", -1, "...", new ItemTextLambda(3)));
                    Boolean bool2 = Boolean.FALSE;
                    isList.setValue(bool2);
                    // The body is queued before the mode flag, and it reads the body state set
                    // just above.
                    NoteEditorKt.queueSave(edits, app, job, noteId, created, title, body, items, isList, color, "body", JsonElementKt.JsonPrimitive((String) body.getValue()), false);
                    NoteEditorKt.queueSave(edits, app, job, noteId, created, title, body, items, isList, color, "is_checklist", JsonElementKt.JsonPrimitive(bool2), true);
                    break;
                }
            default:
                // Every caseId other than 0 lands here, and these casts match the dictation
                // constructor.
                DictationManager dictation = (DictationManager) this.undoOrDictation;
                String id = (String) this.redoOrNoteId;
                Function0 onBack = (Function0) this.colorOrOnBack;
                NoteEditorKt.stopListening(dictation, this.scope, this.draftOrFinished, this.noteIdOrRouteId, this.app, this.countsOrJob, this.edits, id, this.titleOrCreated, this.bodyOrTitle, this.itemsOrBody, this.isListOrItems, this.lastOrIsList, this.jobOrColor, this.createdOrStatus, onBack);
                break;
        }
        return Unit.INSTANCE;
    }
}
