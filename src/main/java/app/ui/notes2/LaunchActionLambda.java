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
    public final g5.z_2 scope;
    public final h1_2 state;

    public LaunchActionLambda(g5.z_2 scope, h1_2 state, int mode) {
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
                    g5.B_2.x(this.scope, null, null, task, 3);
                    break;
                }
            default:
                {
                    p2_2 task = new p2_2(this.state, null, 6);
                    g5.B_2.x(this.scope, null, null, task, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
