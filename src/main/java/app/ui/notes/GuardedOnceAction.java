package app.ui.notes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import items.ItemProvider;

/**
 * Two behaviours chosen by the constructor used. The first constructor sets caseId 0, a guarded
 * one-shot action. The second sets caseId 1, which builds an ItemProvider.
 */
public final class GuardedOnceAction implements Function0 {
    public final int caseId;
    public final MutableState flagState;
    public final Function0 action;
    public final MutableState valueState;

    public GuardedOnceAction(MutableState mutableState, Function0 function0, MutableState mutableState2) {
        this.caseId = 0;
        this.flagState = mutableState;
        this.action = function0;
        this.valueState = mutableState2;
    }

    public GuardedOnceAction(MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.caseId = 1;
        this.flagState = mutableState;
        this.valueState = mutableState2;
        this.action = function0;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // valueState works as a latch. After it turns true, later calls only clear
                // flagState and skip the action. It is set before the action runs, so a re-entrant
                // call does nothing.
                this.flagState.setValue(Boolean.FALSE);
                MutableState mutableState = this.valueState;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // flagState must hold a Function3 and valueState a Function1, and action must
                // return a Number. Otherwise these casts throw.
                return new ItemProvider((Function3) this.flagState.getValue(), (Function1) this.valueState.getValue(), ((Number) this.action.invoke()).intValue());
        }
    }
}
