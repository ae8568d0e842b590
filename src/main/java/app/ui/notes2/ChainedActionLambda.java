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
    public final g5.z_2 scope;
    public final Function0 onOpen;
    public final h1_2 state;

    public ChainedActionLambda(g5.z_2 scope, Function0 onOpen, h1_2 state, int mode) {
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
                    g5.B_2.x(this.scope, null, null, task, 3);
                    this.onOpen.invoke();
                    break;
                }
            default:
                {
                    p2_2 task = new p2_2(this.state, null, 5);
                    g5.B_2.x(this.scope, null, null, task, 3);
                    this.onOpen.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
