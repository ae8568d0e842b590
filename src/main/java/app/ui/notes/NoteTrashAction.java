/*
 * Callback used around moving a note to the trash, with two paths set by the constructor. The
 * first launches LoadNotesCoroutine in the app scope with the note's edit state, offers an Undo
 * snackbar backed by RestoreNoteCoroutine, and calls onDone at most once through the shared
 * finished flag. The second sets a shown state to false and launches LoadNotesCoroutine in the
 * given scope, passing the finished flag along to it.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.TackApp;

import java.util.Map;


public final class NoteTrashAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 from the first constructor, 1 from the second; any non-zero value takes the second path.
     */
    public final int branch;
    public final TackApp app;
    public final String noteId;
    /**
     * Holds the job state on the first path and the shown flag on the second; onDoneOrScope
     * likewise holds the onDone callback or the coroutine scope.
     */
    public final MutableState jobOrShown;
    public final MutableState created;
    public final Map edits;
    public final MutableState title;
    public final MutableState body;
    public final MutableState items;
    public final MutableState isList;
    public final MutableState color;
    public final Object onDoneOrScope;
    public final MutableState finished;

    public NoteTrashAction(TackApp app, String noteId, MutableState job, Map edits, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, kotlin.jvm.functions.Function0 onDone, MutableState finished) {
        this.branch = 0;
        this.app = app;
        this.noteId = noteId;
        this.jobOrShown = job;
        this.edits = edits;
        this.created = created;
        this.title = title;
        this.body = body;
        this.items = items;
        this.isList = isList;
        this.color = color;
        this.onDoneOrScope = onDone;
        this.finished = finished;
    }

    public NoteTrashAction(kotlinx.coroutines.CoroutineScope scope, MutableState shown, MutableState created, Map edits, TackApp app, String noteId, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, MutableState finished) {
        this.branch = 1;
        this.onDoneOrScope = scope;
        this.jobOrShown = shown;
        this.created = created;
        this.edits = edits;
        this.app = app;
        this.noteId = noteId;
        this.title = title;
        this.body = body;
        this.items = items;
        this.isList = isList;
        this.color = color;
        this.finished = finished;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                final kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.onDoneOrScope;
                final TackApp app = this.app;
                final kotlinx.coroutines.CoroutineScope appScope = app.appScope;
                final String noteId = this.noteId;
                final MutableState job = this.jobOrShown;
                final Map edits = this.edits;
                final MutableState created = this.created;
                final MutableState title = this.title;
                final MutableState body = this.body;
                final MutableState items = this.items;
                final MutableState isList = this.isList;
                final MutableState color = this.color;
                // launch returns at once, so the snackbar and onDone below run without waiting for
                // this coroutine.
                kotlinx.coroutines.BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadNotesCoroutine(app, noteId, job, edits, created, title, body, items, isList, color, null));
                // Passes a RestoreNoteCoroutine for the same noteId as the snackbar's Undo action.
                app.registry.showSnackbar("Note moved to the trash", "Undo", new RestoreNoteCoroutine(app, noteId, null, 0));
                final MutableState finished = this.finished;
                // finished guards onDone: the first invoke flips it to true and calls onDone, and
                // any later invoke, or one after something else set it, skips the call.
                if (!(Boolean) finished.getValue()) {
                    finished.setValue(Boolean.TRUE);
                    onDone.invoke();
                    break;
                }
                break;
            default:
                // Cleared before the launch, so the state reads false as soon as this returns,
                // whatever the coroutine later does.
                this.jobOrShown.setValue(Boolean.FALSE);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.onDoneOrScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadNotesCoroutine(this.created, this.edits, this.app, this.noteId, this.title, this.body, this.items, this.isList, this.color, this.finished, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
