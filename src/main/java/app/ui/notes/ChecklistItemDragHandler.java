package app.ui.notes;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.velvedor.app.data.remote.ChecklistItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input handler for one checklist item. It hands four callbacks, built from the captured
 * states, to compose.foundation.DragGestures.detectDragGesturesAfterLongPress.
 */
public final class ChecklistItemDragHandler implements PointerInputEventHandler {

    public final ChecklistItem item;

    public final androidx.compose.ui.hapticfeedback.HapticFeedback dragState;

    public final MutableState activeState;

    public final MutableFloatState offsetState;

    public final MutableFloatState startState;

    public final float threshold;

    public final MutableState swipeState;

    public final MutableState reorderState;

    public final MutableState targetState;

    public final SnapshotStateMap controller;

    public ChecklistItemDragHandler(ChecklistItem checklistItem, androidx.compose.ui.hapticfeedback.HapticFeedback dragState, MutableState mutableState, MutableFloatState floatState, MutableFloatState floatState2, float f2, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SnapshotStateMap controller) {
        this.item = checklistItem;
        this.dragState = dragState;
        this.activeState = mutableState;
        this.offsetState = floatState;
        this.startState = floatState2;
        this.threshold = f2;
        this.swipeState = mutableState2;
        this.reorderState = mutableState3;
        this.targetState = mutableState4;
        this.controller = controller;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The four callbacks get the same activeState, offsetState and startState objects, so what
        // one writes the others read. The trailing 0 arguments pick variants of ScrollCallback and
        // ScreenActions.
        Object detectDrag = compose.foundation.DragGestures.detectDragGesturesAfterLongPress(pointerInputScope, new ContentLambda2(this.item, this.dragState, this.activeState, this.offsetState, this.startState, 0), new ChecklistSwipeAction(this.threshold, this.swipeState, this.item, this.startState, this.reorderState, this.targetState, this.activeState, this.offsetState), new ScreenActions(this.activeState, this.offsetState, this.startState, 0), new NoteReorderAction(this.controller, this.item, this.offsetState, this.startState, this.swipeState, this.targetState, this.reorderState), continuation);
        // The suspension marker is returned unchanged so the caller can resume this handler later.
        // Any other result completes with Unit.
        if (detectDrag == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return detectDrag;
        }
        return Unit.INSTANCE;
    }
}
