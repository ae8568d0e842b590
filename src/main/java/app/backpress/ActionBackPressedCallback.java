package app.backpress;

import activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import runtime.ValueState;

public final class ActionBackPressedCallback extends OnBackPressedCallback {

    public final ValueState actionState;

    @Override
    public void handleOnBackPressed() {
        ((Function0) actionState.getValue()).invoke();
    }

    public ActionBackPressedCallback(ValueState actionState, boolean enabled) {
        super(enabled);
        this.actionState = actionState;
    }
}
