/*
 * Starts long-press drag detection for one checklist item and suspends while it runs. invoke
 * builds four callback objects from the same captured states and passes them, with the
 * continuation, to detectDragGesturesAfterLongPress. The drag offsets, the dragged flag, the item
 * list and the row heights all live in shared Compose state rather than in this object, so each
 * new invoke starts from whatever those states already hold.
 */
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

    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptics;

    public final MutableState draggedState;

    public final MutableFloatState offsetY;

    public final MutableFloatState offsetX;

    /**
     * threshold goes only to ChecklistSwipeAction, which also gets the item list and change
     * callback states.
     */
    public final float threshold;

    public final MutableState shownState;

    public final MutableState itemsState;

    public final MutableState onChangeState;

    /**
     * heights reaches only NoteReorderAction, which also takes the item list and change callback
     * states.
     */
    public final SnapshotStateMap heights;

    public ChecklistItemDragHandler(ChecklistItem item, androidx.compose.ui.hapticfeedback.HapticFeedback haptics, MutableState draggedState, MutableFloatState offsetY, MutableFloatState offsetX, float threshold, MutableState shownState, MutableState itemsState, MutableState onChangeState, SnapshotStateMap heights) {
        this.item = item;
        this.haptics = haptics;
        this.draggedState = draggedState;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
        this.threshold = threshold;
        this.shownState = shownState;
        this.itemsState = itemsState;
        this.onChangeState = onChangeState;
        this.heights = heights;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The four callbacks get the same draggedState, offsetY and offsetX objects, so what
        // one writes the others read. The trailing 0 arguments pick variants of SingleArgumentCallback and
        // ScreenActions.
        Object detectDrag = compose.foundation.DragGestures.detectDragGesturesAfterLongPress(pointerInputScope, new SingleArgumentCallback(this.item, this.haptics, this.draggedState, this.offsetY, this.offsetX, 0), new ChecklistSwipeAction(this.threshold, this.shownState, this.item, this.offsetX, this.itemsState, this.onChangeState, this.draggedState, this.offsetY), new ScreenActions(this.draggedState, this.offsetY, this.offsetX, 0), new NoteReorderAction(this.heights, this.item, this.offsetY, this.offsetX, this.shownState, this.onChangeState, this.itemsState), continuation);
        // When detection suspends, the suspension marker is returned so the caller resumes this
        // coroutine later; otherwise detection has finished and Unit is the result.
        if (detectDrag == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return detectDrag;
        }
        return Unit.INSTANCE;
    }
}
