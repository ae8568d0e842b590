/*
 * Runs one bulk operation over the selected notes and, for some modes, reports it in a snackbar.
 * Modes 0 and 3 and the default branch launch their work on app.appScope and return at once. Modes
 * 1 and 2 compute a flag from the notes and hand the list, the selection state and a
 * NoteFlagMapper to NotesScreenKt.deleteNotes.
 */
package app.ui.notes2;

import androidx.compose.runtime.MutableState;
import app.ui.notes.NoteFlagMapper;

import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.Note;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import app.ui.versionhistory.ItemKeyLambda;

/**
 * Applies one action to the whole batch. Mode 0 restores, 1 toggles pinning, 2 toggles archiving,
 * 3 trashes owned notes only, and any other mode copies. Modes 0, 3 and default reset
 * selectionState to the empty set before starting work.
 */
public final class NoteBatchAction implements Function0 {
    public final int mode;
    public final ArrayList notes;
    public final TackApp app;
    public final MutableState selectionState;

    public NoteBatchAction(ArrayList notes, TackApp app, MutableState selectionState, int mode) {
        this.mode = mode;
        this.notes = notes;
        this.app = app;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    // Clearing first means selectionState is already empty by the time the
                    // launched task starts.
                    this.selectionState.setValue(SetsKt.emptySet());
                    TackApp app = this.app;
                    ArrayList notes = this.notes;
                    // launch returns once the coroutine is scheduled, so the snackbar below
                    // appears before NoteBatchSaver has finished.
                    kotlinx.coroutines.BuildersKt.launch(app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteBatchSaver(notes, app, null, 1));
                    app.registry.showSnackbar(NotesScreenKt.noteCountLabel(notes.size()) + " restored", null, null);
                    break;
                }
            case 1:
                {
                    ArrayList notes = this.notes;
                    // An empty selection counts as all pinned.
                    boolean allPinned = true;
                    int size = notes.size();
                    // The loop stops at the first unpinned note. For example, pinned flags true,
                    // false, true give allPinned false, so the mapper gets true; an all-pinned or
                    // empty list gives false.
                    for (int index = 0; index < size; index++) {
                        if (!((Note) notes.get(index)).isPinned) {
                            allPinned = false;
                            break;
                        }
                    }
                    // Here the message and the last argument are null, while mode 2 passes a
                    // message and an ItemKeyLambda.
                    NoteFlagMapper noteFlagMapper = new NoteFlagMapper(2, !allPinned);
                    NotesScreenKt.deleteNotes(notes, this.app, this.selectionState, null, noteFlagMapper, null);
                    break;
                }
            case 2:
                {
                    ArrayList notes = this.notes;
                    // An empty selection counts as all archived.
                    boolean allArchived = true;
                    int size = notes.size();
                    for (int index = 0; index < size; index++) {
                        if (!((Note) notes.get(index)).isArchived) {
                            allArchived = false;
                            break;
                        }
                    }
                    boolean archive = !allArchived;
                    String count;
                    String suffix;
                    // Both branches use the same count. For example, 2 notes with one unarchived
                    // give archive = true and the message noteCountLabel(2) + " archived".
                    if (!allArchived) {
                        count = NotesScreenKt.noteCountLabel(notes.size());
                        suffix = " archived";
                    } else {
                        count = NotesScreenKt.noteCountLabel(notes.size());
                        suffix = " unarchived";
                    }
                    String message = count + suffix;
                    NoteFlagMapper noteFlagMapper = new NoteFlagMapper(3, archive);
                    ItemKeyLambda clickHandler = new ItemKeyLambda(10);
                    NotesScreenKt.deleteNotes(notes, this.app, this.selectionState, message, noteFlagMapper,
                            clickHandler);
                    break;
                }
            case 3:
                {
                    ArrayList ownNotes = new ArrayList<>();
                    ArrayList notes = this.notes;
                    int size = notes.size();
                    // Only notes with isOwner set are kept, in their original order; for example,
                    // 5 selected notes with 2 owned give a list of 2.
                    for (int index = 0; index < size; index++) {
                        Object note = notes.get(index);
                        if (((Note) note).isOwner) {
                            ownNotes.add(note);
                        }
                    }
                    this.selectionState.setValue(SetsKt.emptySet());
                    TackApp app = this.app;
                    // The trash task and the Undo action share the same ownNotes list. The
                    // snackbar counts ownNotes rather than the full selection, so the example
                    // above reports noteCountLabel(2).
                    kotlinx.coroutines.BuildersKt.launch(app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteBatchSaver(ownNotes, app, null, 0));
                    app.registry.showSnackbar(
                            NotesScreenKt.noteCountLabel(ownNotes.size()) + " moved to the trash", "Undo",
                            new CombinedNoteSaver(ownNotes, app, null, 1));
                    break;
                }
            default:
                {
                    // No snackbar follows here, and NoteCopier receives the whole notes list
                    // rather than a filtered one.
                    this.selectionState.setValue(SetsKt.emptySet());
                    TackApp app = this.app;
                    kotlinx.coroutines.BuildersKt.launch(app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteCopier(this.notes, app, null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
