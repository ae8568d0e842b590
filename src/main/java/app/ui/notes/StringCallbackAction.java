/*
 * Passes a captured string to a captured callback when invoked: variants 0, 1 and 2 pass it as it
 * is, and any other variant wraps it in a new Colour first. The result is always Unit, whatever
 * the callback returns.
 */
package app.ui.notes;

import app.ui.notes2.Colour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {

    public final int variant;

    public final Function1 callback;

    public final String value;

    public StringCallbackAction(Function1 callback, String value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String value = this.value;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                callback.invoke(value);
                break;
            case 1:
                callback.invoke(value);
                break;
            case 2:
                callback.invoke(value);
                break;
            default:
                callback.invoke(new Colour(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
