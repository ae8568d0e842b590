/*
 * Zero-argument callback that, when invoked, launches a PreferenceUpdateCoroutine in the
 * application's appScope carrying the captured enabled flag, and returns Unit without waiting for
 * it.
 */
package app.ui.notes;

import com.velvedor.app.TackApp;

public final class AppLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TackApp app;
    public final boolean enabled;

    public AppLaunchAction(TackApp app, boolean enabled, int kind) {
        this.kind = kind;
        this.app = app;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes variant 0 to the coroutine; every other kind passes variant 1.
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(this.app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreferenceUpdateCoroutine(this.app, this.enabled, null, 0));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreferenceUpdateCoroutine(this.app, this.enabled, null, 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
