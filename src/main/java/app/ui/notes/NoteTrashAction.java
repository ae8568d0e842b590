package app.ui.notes;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.TackApp;

import java.util.Map;


public final class NoteTrashAction implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final TackApp app;
    public final String noteId;
    public final MutableState flagState;
    public final MutableState dialogState;
    public final Map labelMap;
    public final MutableState listState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState refreshState;
    public final MutableState loadingState;
    public final Object onDone;
    public final MutableState doneState;

    public NoteTrashAction(TackApp append, String noteId, MutableState flagState, Map labelMap, MutableState dialogState, MutableState listState, MutableState filterState, MutableState sortState, MutableState refreshState, MutableState loadingState, kotlin.jvm.functions.Function0 onDone, MutableState doneState) {
        this.branch = 0;
        this.app = append;
        this.noteId = noteId;
        this.flagState = flagState;
        this.labelMap = labelMap;
        this.dialogState = dialogState;
        this.listState = listState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.refreshState = refreshState;
        this.loadingState = loadingState;
        this.onDone = onDone;
        this.doneState = doneState;
    }

    public NoteTrashAction(kotlinx.coroutines.CoroutineScope scope, MutableState flagState, MutableState enabled, Map enabled2, TackApp tab, String updateTab, MutableState fetchUrl, MutableState connectionState, MutableState enabled3, MutableState credits, MutableState onDone, MutableState callback) {
        this.branch = 1;
        this.onDone = scope;
        this.flagState = flagState;
        this.dialogState = enabled;
        this.labelMap = enabled2;
        this.app = tab;
        this.noteId = updateTab;
        this.listState = fetchUrl;
        this.filterState = connectionState;
        this.sortState = enabled3;
        this.refreshState = credits;
        this.loadingState = onDone;
        this.doneState = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                final kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.onDone;
                final TackApp app = this.app;
                final kotlinx.coroutines.CoroutineScope appScope = app.appScope;
                final String selectedTabName = this.noteId;
                final MutableState flagState = this.flagState;
                final Map labelMap = this.labelMap;
                final MutableState dialogState = this.dialogState;
                final MutableState listState = this.listState;
                final MutableState filterState = this.filterState;
                final MutableState sortState = this.sortState;
                final MutableState refreshState = this.refreshState;
                final MutableState loadingState = this.loadingState;
                kotlinx.coroutines.BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadNotesCoroutine(app, selectedTabName, flagState, labelMap, dialogState, listState, filterState, sortState, refreshState, loadingState, null));
                app.registry.showSnackbar("Note moved to the trash", "Undo", new RestoreNoteCoroutine(app, selectedTabName, null, 0));
                final MutableState doneState = this.doneState;
                if (!(Boolean) doneState.getValue()) {
                    doneState.setValue(Boolean.TRUE);
                    function0.invoke();
                    break;
                }
                break;
            default:
                this.flagState.setValue(Boolean.FALSE);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.onDone, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadNotesCoroutine(this.dialogState, this.labelMap, this.app, this.noteId, this.listState, this.filterState, this.sortState, this.refreshState, this.loadingState, this.doneState, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
