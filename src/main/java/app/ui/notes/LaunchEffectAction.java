package app.ui.notes;

import androidx.compose.runtime.MutableState;

import com.velvedor.app.TackApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

/**
 * Hides visible, then launches a coroutine in scope. The variant decides which coroutine is
 * launched and what target holds.
 */
public final class LaunchEffectAction implements Function0 {

    public final int variant;

    public final CoroutineScope scope;

    public final MutableState visible;

    public final Object target;

    public final String noteId;

    public final MutableState itemsState;

    public final Map extras;

    public final TackApp app;

    public final MutableState titleState;

    public final MutableState bodyState;

    public final MutableState colorState;

    public final MutableState pinnedState;

    public final MutableState labelsState;

    public final MutableState reminderState;

    /**
     * Builds variant 1; target holds the Function1.
     */
    public LaunchEffectAction(CoroutineScope coroutineScope, MutableState mutableState, Function1 function1, String str, MutableState mutableState2, Map map, TackApp tackApp, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.variant = 1;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.target = function1;
        this.noteId = str;
        this.itemsState = mutableState2;
        this.extras = map;
        this.app = tackApp;
        this.titleState = mutableState3;
        this.bodyState = mutableState4;
        this.colorState = mutableState5;
        this.pinnedState = mutableState6;
        this.labelsState = mutableState7;
        this.reminderState = mutableState8;
    }

    @Override
    public final Object invoke() {
        // target is cast per variant: Function1 for 0 and 1, MutableState for 2. Only the
        // constructors keep this pairing, and a mismatch throws ClassCastException.
        Object obj = this.target;
        Boolean bool = Boolean.FALSE;
        switch (this.variant) {
            case 0: {
                Function1 function1 = (Function1) obj;
                // visible is set to false before the launch, so it is hidden however the coroutine
                // ends.
                this.visible.setValue(bool);
                CopyTextCoroutine coroutine = new CopyTextCoroutine(this.app, this.noteId, this.itemsState, this.extras, this.titleState, this.bodyState, this.colorState, this.pinnedState, this.labelsState, this.reminderState, function1);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
            case 1: {
                Function1 function12 = (Function1) obj;
                this.visible.setValue(bool);
                // This builds the same coroutine type as variant 0, but with another argument
                // order: the callback comes first and app sits in the middle.
                CopyTextCoroutine coroutine = new CopyTextCoroutine(function12, this.noteId, this.itemsState, this.extras, this.app, this.titleState, this.bodyState, this.colorState, this.pinnedState, this.labelsState, this.reminderState);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
            default: {
                // Variant 2 passes target as a MutableState to SaveAndOpenSheet instead of a callback.
                MutableState mutableState = (MutableState) obj;
                this.visible.setValue(bool);
                SaveAndOpenSheet coroutine = new SaveAndOpenSheet(this.app, this.itemsState, this.extras, this.noteId, this.titleState, this.bodyState, this.colorState, this.pinnedState, this.labelsState, this.reminderState, mutableState, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 2; target holds the last MutableState.
     */
    public LaunchEffectAction(CoroutineScope coroutineScope, MutableState mutableState, TackApp tackApp, MutableState mutableState2, Map map, String str, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.variant = 2;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.app = tackApp;
        this.itemsState = mutableState2;
        this.extras = map;
        this.noteId = str;
        this.titleState = mutableState3;
        this.bodyState = mutableState4;
        this.colorState = mutableState5;
        this.pinnedState = mutableState6;
        this.labelsState = mutableState7;
        this.reminderState = mutableState8;
        this.target = mutableState9;
    }

    /**
     * Builds variant 0. It has the same shape as the variant 2 constructor, except that the final
     * argument is a Function1.
     */
    public LaunchEffectAction(CoroutineScope coroutineScope, MutableState mutableState, TackApp tackApp, String str, MutableState mutableState2, Map map, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Function1 function1) {
        this.variant = 0;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.app = tackApp;
        this.noteId = str;
        this.itemsState = mutableState2;
        this.extras = map;
        this.titleState = mutableState3;
        this.bodyState = mutableState4;
        this.colorState = mutableState5;
        this.pinnedState = mutableState6;
        this.labelsState = mutableState7;
        this.reminderState = mutableState8;
        this.target = function1;
    }
}
