package app.ui.notes2;

import a0.h1_2;
import a0.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each call starts a p2_2 task on scope. Mode 0 passes 2 to p2_2 and any other mode passes 6.
 */
public final class LaunchActionLambda implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final h1_2 state;

    public LaunchActionLambda(kotlinx.coroutines.CoroutineScope scope, h1_2 state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    p2_2 task = new p2_2(this.state, null, 2);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
            default:
                {
                    p2_2 task = new p2_2(this.state, null, 6);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
