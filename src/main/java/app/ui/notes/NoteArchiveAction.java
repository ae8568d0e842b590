/*
 * Callback for note editor actions that follows one of two paths, chosen by which constructor
 * built it. The first toggles a note's archived flag in the app scope and shows a snackbar whose
 * Undo action carries NotePinCoroutine with the prior pinned flag. It then closes the editor
 * through NoteEditorKt.closeEditor. The second launches ReminderSaveCoroutine in the supplied
 * scope with the editor's state holders and the undo and redo deques. Both paths share one set of
 * fields, so most fields hold a different value per path and are cast back in invoke.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.Note;

import java.util.Map;


public final class NoteArchiveAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 when built by the note constructor, 1 by the reminder constructor; invoke treats any
     * non-zero value as the reminder path.
     */
    public final int branch;
    public final TackApp app;
    public final String noteId;
    /**
     * Here and below, a field whose name joins two roles as AOrB holds A on the note path and B on
     * the reminder path; this one is a Note for branch 0 and a Triple for branch 1.
     */
    public final Object noteOrReminder;
    public final MutableState createdOrBody;
    public final Object dictationOrRedo;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState finishedOrCreated;
    public final Object routeIdOrUndo;
    public final MutableState jobOrTitle;
    public final Map edits;
    public final MutableState titleOrItems;
    public final MutableState bodyOrIsList;
    public final MutableState itemsOrColor;
    public final MutableState isListOrDraft;
    public final MutableState colorOrCounts;
    public final State statusOrLast;
    public final Object onBackOrJob;

    public NoteArchiveAction(Note note, TackApp app, String noteId, dictation.DictationManager dictation, kotlinx.coroutines.CoroutineScope scope, MutableState finished, String routeId, MutableState job, Map edits, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, MutableState status, kotlin.jvm.functions.Function0 onBack) {
        this.branch = 0;
        this.noteOrReminder = note;
        this.app = app;
        this.noteId = noteId;
        this.dictationOrRedo = dictation;
        this.scope = scope;
        this.finishedOrCreated = finished;
        this.routeIdOrUndo = routeId;
        this.jobOrTitle = job;
        this.edits = edits;
        this.createdOrBody = created;
        this.titleOrItems = title;
        this.bodyOrIsList = body;
        this.itemsOrColor = items;
        this.isListOrDraft = isList;
        this.colorOrCounts = color;
        this.statusOrLast = status;
        this.onBackOrJob = onBack;
    }

    public NoteArchiveAction(kotlinx.coroutines.CoroutineScope scope, kotlin.Triple reminder, TackApp app, String noteId, MutableState created, Map edits, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, kotlin.collections.ArrayDeque undo, kotlin.collections.ArrayDeque redo, MutableState draft, MutableState counts, MutableState last, MutableState job) {
        this.branch = 1;
        this.scope = scope;
        this.noteOrReminder = reminder;
        this.app = app;
        this.noteId = noteId;
        this.finishedOrCreated = created;
        this.edits = edits;
        this.jobOrTitle = title;
        this.createdOrBody = body;
        this.titleOrItems = items;
        this.bodyOrIsList = isList;
        this.itemsOrColor = color;
        this.routeIdOrUndo = undo;
        this.dictationOrRedo = redo;
        this.isListOrDraft = draft;
        this.colorOrCounts = counts;
        this.statusOrLast = last;
        this.onBackOrJob = job;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                Note note = (Note) this.noteOrReminder;
                dictation.DictationManager dictationManager = (dictation.DictationManager) this.dictationOrRedo;
                String routeId = (String) this.routeIdOrUndo;
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.onBackOrJob;
                // The new flag is the inverse of the stored one: an unarchived note (isArchived
                // false) gets archive true and the message "Note archived"; an archived note gets
                // false and "Note unarchived".
                final boolean isArchived = note.isArchived;
                final boolean archive = !isArchived;
                // Pinned state is read before the change so the Undo action can hand the original
                // value to NotePinCoroutine along with the archive flag.
                final boolean isPinned = note.isPinned;
                final TackApp app = this.app;
                kotlinx.coroutines.CoroutineScope appScope = app.appScope;
                String noteId = this.noteId;
                // Launched in app.appScope rather than the editor scope that closeEditor receives;
                // launch returns at once, so the editor closes without waiting for the update.
                kotlinx.coroutines.BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteArchiveCoroutine(app, noteId, archive, null));
                app.registry.showSnackbar(isArchived ? "Note unarchived" : "Note archived", "Undo", new NotePinCoroutine(app, noteId, archive, isPinned, null));
                // Closing comes last, after the update is launched and the snackbar is requested,
                // and receives every editor state holder plus onBack.
                NoteEditorKt.closeEditor(dictationManager, this.scope, this.finishedOrCreated, routeId, app, this.jobOrTitle, this.edits, noteId, this.createdOrBody, this.titleOrItems, this.bodyOrIsList, this.itemsOrColor, this.isListOrDraft, this.colorOrCounts, this.statusOrLast, onBack);
                break;
            }
            default: {
                final kotlin.Triple reminder = (kotlin.Triple) this.noteOrReminder;
                kotlin.collections.ArrayDeque undo = (kotlin.collections.ArrayDeque) this.routeIdOrUndo;
                kotlin.collections.ArrayDeque redo = (kotlin.collections.ArrayDeque) this.dictationOrRedo;
                MutableState last = (MutableState) this.statusOrLast;
                MutableState job = (MutableState) this.onBackOrJob;
                final TackApp app = this.app;
                // The save runs in the supplied scope, and the same scope is also handed to the
                // coroutine itself, along with the undo and redo deques.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReminderSaveCoroutine(reminder, app, this.noteId, (MutableState) this.finishedOrCreated, this.edits, (MutableState) this.jobOrTitle, (MutableState) this.createdOrBody, (MutableState) this.titleOrItems, (MutableState) this.bodyOrIsList, (MutableState) this.itemsOrColor, undo, redo, (kotlinx.coroutines.CoroutineScope) this.scope, (MutableState) this.isListOrDraft, (MutableState) this.colorOrCounts, (MutableState) last, (MutableState) job, null));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
