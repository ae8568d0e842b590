/*
 * Back-press callback that runs whatever action the held state contains at the moment of each
 * press, so a newer action takes effect without registering the callback again.
 */
package app.backpress;

import activity.OnBackPressedCallback;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;


public final class ActionBackPressedCallback extends OnBackPressedCallback {

    public final State actionState;

    @Override
    public void handleOnBackPressed() {
        ((Function0) actionState.getValue()).invoke();
    }

    public ActionBackPressedCallback(State actionState, boolean enabled) {
        super(enabled);
        this.actionState = actionState;
    }
}
