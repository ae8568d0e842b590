/*
 * Calls a captured one-argument callback with a constant chosen by variant: -1 for 0, 1 for 1,
 * null for 2, FALSE for 4 and 7, an empty string for 5, a new Refine for 6, and TRUE for 3 and any
 * other value. Variants 0 and 1 return TRUE; all others return Unit.
 */
package app.ui.notes;

import app.ui.notes2.Refine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithValue implements Function0 {

    public final int variant;

    public final Function1 callback;

    public InvokeWithValue(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object value;
        // obj serves both as the return value for variants 0 and 1 and as the argument for variant
        // 3 and the default case, which is why it starts as TRUE.
        Object obj = Boolean.TRUE;
        switch (this.variant) {
            case 0:
                value = -1;
                this.callback.invoke(value);
                return obj;
            case 1:
                value = 1;
                this.callback.invoke(value);
                return obj;
            case 2:
                value = null;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            case 4:
                obj = Boolean.FALSE;
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            case 5:
                value = "";
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 6:
                value = new Refine(null, null, null, 15);
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 7:
                obj = Boolean.FALSE;
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
