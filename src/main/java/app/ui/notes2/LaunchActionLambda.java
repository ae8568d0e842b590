/*
 * Turns a drawer state and a coroutine scope into a fire-and-forget action. Each invoke launches
 * one new DrawerMove task and returns Unit at once, without waiting for the task or reporting its
 * outcome.
 */
package app.ui.notes2;

import androidx.compose.material3.DrawerState;
import compose.material.DrawerMove;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each call starts a DrawerMove task on scope. Mode 0 passes 2 to DrawerMove and any other mode passes 6.
 */
public final class LaunchActionLambda implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState state;

    public LaunchActionLambda(kotlinx.coroutines.CoroutineScope scope, DrawerState state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 is special; mode 1, mode 2 and negative modes all take the default branch.
        switch (this.mode) {
            case 0:
                {
                    DrawerMove task = new DrawerMove(this.state, null, 2);
                    // Each call builds a new DrawerMove, so two quick calls start two independent
                    // coroutines.
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
            default:
                {
                    DrawerMove task = new DrawerMove(this.state, null, 6);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
