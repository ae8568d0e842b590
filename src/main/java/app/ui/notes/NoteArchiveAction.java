package app.ui.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.Note;

import java.util.Map;


public final class NoteArchiveAction implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final TackApp app;
    public final String noteId;
    public final Object note;
    public final MutableState dialogState;
    public final Object navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState selectedState;
    public final Object pendingNote;
    public final MutableState hiddenState;
    public final Map labelMap;
    public final MutableState listState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState refreshState;
    public final MutableState loadingState;
    public final State errorState;
    public final Object onDone;

    public NoteArchiveAction(Note note, TackApp app, String noteId, dictation.DictationManager dictationManager, kotlinx.coroutines.CoroutineScope scope, MutableState selectedState, String validation, MutableState hiddenState, Map labelMap, MutableState dialogState, MutableState listState, MutableState filterState, MutableState sortState, MutableState refreshState, MutableState loadingState, MutableState errorState, kotlin.jvm.functions.Function0 onDone) {
        this.branch = 0;
        this.note = note;
        this.app = app;
        this.noteId = noteId;
        this.navigator = dictationManager;
        this.scope = scope;
        this.selectedState = selectedState;
        this.pendingNote = validation;
        this.hiddenState = hiddenState;
        this.labelMap = labelMap;
        this.dialogState = dialogState;
        this.listState = listState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.refreshState = refreshState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.onDone = onDone;
    }

    public NoteArchiveAction(kotlinx.coroutines.CoroutineScope scope, kotlin.Triple navigator, TackApp append, String noteId, MutableState registry, Map labelMap, MutableState dateState, MutableState repeatState, MutableState pickerState, MutableState confirmState, MutableState screen, kotlin.collections.ArrayDeque visibilityState, kotlin.collections.ArrayDeque targetNote, MutableState entryState, MutableState endState, MutableState showContentState, MutableState onDone) {
        this.branch = 1;
        this.scope = scope;
        this.note = navigator;
        this.app = append;
        this.noteId = noteId;
        this.selectedState = registry;
        this.labelMap = labelMap;
        this.hiddenState = dateState;
        this.dialogState = repeatState;
        this.listState = pickerState;
        this.filterState = confirmState;
        this.sortState = screen;
        this.pendingNote = visibilityState;
        this.navigator = targetNote;
        this.refreshState = entryState;
        this.loadingState = endState;
        this.errorState = showContentState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                Note state = (Note) this.note;
                dictation.DictationManager filter = (dictation.DictationManager) this.navigator;
                String message = (String) this.pendingNote;
                kotlin.jvm.functions.Function0 toolbar = (kotlin.jvm.functions.Function0) this.onDone;
                final boolean isArchived = state.isArchived;
                final boolean b = !isArchived;
                final boolean isPinned = state.isPinned;
                final TackApp app = this.app;
                kotlinx.coroutines.CoroutineScope appScope = app.appScope;
                String noteId = this.noteId;
                kotlinx.coroutines.BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteArchiveCoroutine(app, noteId, b, null));
                app.registry.showSnackbar(isArchived ? "Note unarchived" : "Note archived", "Undo", new NotePinCoroutine(app, noteId, b, isPinned, null));
                NoteEditorKt.closeEditor(filter, this.scope, this.selectedState, message, app, this.hiddenState, this.labelMap, noteId, this.dialogState, this.listState, this.filterState, this.sortState, this.refreshState, this.loadingState, this.errorState, toolbar);
                break;
            }
            default: {
                final kotlin.Triple quickTime = (kotlin.Triple) this.note;
                kotlin.collections.ArrayDeque action = (kotlin.collections.ArrayDeque) this.pendingNote;
                kotlin.collections.ArrayDeque action2 = (kotlin.collections.ArrayDeque) this.navigator;
                MutableState mutableState = (MutableState) this.errorState;
                MutableState mutableState2 = (MutableState) this.onDone;
                final TackApp app2 = this.app;
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReminderSaveCoroutine(quickTime, app2, this.noteId, (MutableState) this.selectedState, this.labelMap, (MutableState) this.hiddenState, (MutableState) this.dialogState, (MutableState) this.listState, (MutableState) this.filterState, (MutableState) this.sortState, action, action2, (kotlinx.coroutines.CoroutineScope) this.scope, (MutableState) this.refreshState, (MutableState) this.loadingState, (MutableState) mutableState, (MutableState) mutableState2, null));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
