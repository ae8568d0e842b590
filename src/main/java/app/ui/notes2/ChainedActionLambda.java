package app.ui.notes2;

import a0.h1_2;
import a0.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a p2_2 task on scope and then calls onOpen. Mode 0 passes 3 to p2_2 and other modes pass
 * 5. If the launch call throws, onOpen is skipped.
 */
public final class ChainedActionLambda implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function0 onOpen;
    public final h1_2 state;

    public ChainedActionLambda(kotlinx.coroutines.CoroutineScope scope, Function0 onOpen, h1_2 state, int mode) {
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
                    p2_2 task = new p2_2(this.state, null, 3);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    this.onOpen.invoke();
                    break;
                }
            default:
                {
                    p2_2 task = new p2_2(this.state, null, 5);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    this.onOpen.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
