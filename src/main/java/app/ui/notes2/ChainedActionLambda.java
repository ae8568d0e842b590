/*
 * Wraps a drawer move and a follow-up callback into one no-argument action. Each invoke launches a
 * DrawerMove task on scope, with a code chosen by mode, and then calls onOpen on the calling
 * thread. ListScreenLambda builds one with mode 0 around its onOpen and one with mode 1 around its
 * onChange.
 */
package app.ui.notes2;

import androidx.compose.material3.DrawerState;
import compose.material.DrawerMove;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a DrawerMove task on scope and then calls onOpen. Mode 0 passes 3 to DrawerMove and other modes pass
 * 5. If the launch call throws, onOpen is skipped.
 */
public final class ChainedActionLambda implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function0 onOpen;
    public final DrawerState state;

    public ChainedActionLambda(kotlinx.coroutines.CoroutineScope scope, Function0 onOpen, DrawerState state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.onOpen = onOpen;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    DrawerMove task = new DrawerMove(this.state, null, 3);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    // launch returns once the coroutine is scheduled, so onOpen runs without
                    // waiting for the DrawerMove task to finish.
                    this.onOpen.invoke();
                    break;
                }
            // Every mode other than 0 lands here, so mode 1 and mode 7 behave alike.
            default:
                {
                    DrawerMove task = new DrawerMove(this.state, null, 5);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    this.onOpen.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
