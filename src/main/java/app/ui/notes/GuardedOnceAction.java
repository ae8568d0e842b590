/*
 * Callback with two behaviours. The constructor that runs fixes which one applies, and the two
 * signatures differ only in argument order. Case 0 clears a flag state and runs the action at most
 * once while a latch state stays true. Case 1 reads both states and the action's numeric result to
 * build an ItemProvider.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import items.ItemProvider;

public final class GuardedOnceAction implements Function0 {
    public final int caseId;
    public final MutableState flagState;
    public final Function0 action;
    public final MutableState valueState;

    /**
     * The order with the action second selects caseId 0, the run-at-most-once behaviour.
     */
    public GuardedOnceAction(MutableState flagState, Function0 action, MutableState valueState) {
        this.caseId = 0;
        this.flagState = flagState;
        this.action = action;
        this.valueState = valueState;
    }

    /**
     * The order with the action last selects caseId 1, so here flagState must hold a Function3,
     * valueState a Function1, and the action must return a Number.
     */
    public GuardedOnceAction(MutableState flagState, MutableState valueState, Function0 action) {
        this.caseId = 1;
        this.flagState = flagState;
        this.valueState = valueState;
        this.action = action;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The flag is set to false on every call, even when the latch then blocks the
                // action.
                this.flagState.setValue(Boolean.FALSE);
                MutableState latch = this.valueState;
                // The latch is set before the action runs, so a second call sees TRUE and skips
                // the action; the action runs again only if something resets the latch to false.
                if (!((Boolean) latch.getValue()).booleanValue()) {
                    latch.setValue(Boolean.TRUE);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // intValue truncates a non-integer Number, for example 2.7 becomes 2.
                return new ItemProvider((Function3) this.flagState.getValue(), (Function1) this.valueState.getValue(), ((Number) this.action.invoke()).intValue());
        }
    }
}
