/*
 * Builds a no-argument action that sets visible to false and then starts background work for the
 * open note. Each constructor fixes a variant and puts a variant-specific object in target. invoke
 * launches, on the captured scope, either a CopyTextCoroutine with a callback (variants 0 and 1)
 * or a SaveAndOpenSheet with a state (variant 2). The note's title, body, items, list flag, color,
 * created state, job and edits map are passed unchanged to whichever coroutine is started.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;

import com.velvedor.app.TackApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class LaunchEffectAction implements Function0 {

    public final int variant;

    public final CoroutineScope scope;

    public final MutableState visible;

    /**
     * Holds the callback or state given to the constructor. Its real type depends on variant, so
     * invoke's casts hold only because each constructor pairs the two.
     */
    public final Object target;

    public final String noteId;

    public final MutableState job;

    public final Map edits;

    public final TackApp app;

    public final MutableState created;

    public final MutableState title;

    public final MutableState body;

    public final MutableState items;

    public final MutableState isList;

    public final MutableState color;

    /**
     * Builds variant 1, where target is the onHistory callback.
     */
    public LaunchEffectAction(CoroutineScope scope, MutableState visible, Function1 onHistory, String noteId, MutableState job, Map edits, TackApp app, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color) {
        this.variant = 1;
        this.scope = scope;
        this.visible = visible;
        this.target = onHistory;
        this.noteId = noteId;
        this.job = job;
        this.edits = edits;
        this.app = app;
        this.created = created;
        this.title = title;
        this.body = body;
        this.items = items;
        this.isList = isList;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        Boolean bool = Boolean.FALSE;
        switch (this.variant) {
            case 0: {
                Function1 onCopy = (Function1) obj;
                // visible is cleared before the launch, so it is false even if the coroutine is
                // cancelled or fails before doing anything.
                this.visible.setValue(bool);
                CopyTextCoroutine coroutine = new CopyTextCoroutine(this.app, this.noteId, this.job, this.edits, this.created, this.title, this.body, this.items, this.isList, this.color, onCopy);
                // launch returns at once: invoke does not wait for the work, and the coroutine
                // runs as long as scope allows.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
            case 1: {
                Function1 onHistory = (Function1) obj;
                this.visible.setValue(bool);
                // Uses the CopyTextCoroutine constructor that takes the callback first, unlike
                // variant 0, with app moved after edits.
                CopyTextCoroutine coroutine = new CopyTextCoroutine(onHistory, this.noteId, this.job, this.edits, this.app, this.created, this.title, this.body, this.items, this.isList, this.color);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
            default: {
                // Variant 2 passes target as a MutableState to SaveAndOpenSheet instead of a callback.
                MutableState open = (MutableState) obj;
                this.visible.setValue(bool);
                SaveAndOpenSheet coroutine = new SaveAndOpenSheet(this.app, this.job, this.edits, this.noteId, this.created, this.title, this.body, this.items, this.isList, this.color, open, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 2, where target is the open state that SaveAndOpenSheet receives.
     */
    public LaunchEffectAction(CoroutineScope scope, MutableState visible, TackApp app, MutableState job, Map edits, String noteId, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, MutableState open) {
        this.variant = 2;
        this.scope = scope;
        this.visible = visible;
        this.app = app;
        this.job = job;
        this.edits = edits;
        this.noteId = noteId;
        this.created = created;
        this.title = title;
        this.body = body;
        this.items = items;
        this.isList = isList;
        this.color = color;
        this.target = open;
    }

    /**
     * Builds variant 0, where target is the onCopy callback.
     */
    public LaunchEffectAction(CoroutineScope scope, MutableState visible, TackApp app, String noteId, MutableState job, Map edits, MutableState created, MutableState title, MutableState body, MutableState items, MutableState isList, MutableState color, Function1 onCopy) {
        this.variant = 0;
        this.scope = scope;
        this.visible = visible;
        this.app = app;
        this.noteId = noteId;
        this.job = job;
        this.edits = edits;
        this.created = created;
        this.title = title;
        this.body = body;
        this.items = items;
        this.isList = isList;
        this.color = color;
        this.target = onCopy;
    }
}
