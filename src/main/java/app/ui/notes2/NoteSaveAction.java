/*
 * Launches a SyncOrLabelTask on the given scope with the app and a text state. Mode picks the
 * task's last argument and whether the text is checked first. The task receives the MutableState
 * object itself rather than a copy of its current text.
 */
package app.ui.notes2;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.TackApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a SyncOrLabelTask on scope with mode passed as its last argument: 0, 1, or 2 for any other
 * value. Mode 1 starts only when isBlank returns false for the current text.
 */
public final class NoteSaveAction implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final TackApp app;
    public final MutableState textState;

    public NoteSaveAction(kotlinx.coroutines.CoroutineScope scope, TackApp app, MutableState textState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.app = app;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    SyncOrLabelTask task = new SyncOrLabelTask(this.app, this.textState, null, 0);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
            case 1:
                {
                    MutableState textState = this.textState;
                    // The text is read at invoke time, so "  " is blank and starts nothing, while
                    // "a" starts the task.
                    if (!kotlin.text.StringsKt.isBlank((String) textState.getValue())) {
                        SyncOrLabelTask task = new SyncOrLabelTask(this.app, textState, null, 1);
                        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Mode 2 and any other value, such as 5, pass 2 to the task.
                    SyncOrLabelTask task = new SyncOrLabelTask(this.app, this.textState, null, 2);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets mode 1, so actions built with it check the text before
     * launching. Its parameter order puts textState before app.
     */
    public NoteSaveAction(kotlinx.coroutines.CoroutineScope scope, MutableState textState, TackApp app) {
        this.mode = 1;
        this.scope = scope;
        this.textState = textState;
        this.app = app;
    }
}
