/*
 * Zero-argument action that writes the captured text, which may be null, into the captured state
 * and returns Unit. Both caseId branches do the same thing, so caseId does not change the result,
 * and repeated calls keep writing the same text.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringStateSetAction implements Function0 {
    public final MutableState state;
    public final int caseId;
    public final String text;

    public StringStateSetAction(String text, MutableState state, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.state = state;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String str = this.text;
                this.state.setValue(str);
                return Unit.INSTANCE;
            default:
                String str2 = this.text;
                this.state.setValue(str2);
                return Unit.INSTANCE;
        }
    }
}
