/*
 * Result launcher that passes each launch to the activity launcher kept in a shared holder, and
 * fails while that holder has none.
 */
package app.backpress;

import androidx.activity.result.ActivityResultLauncher;

import resultapi.ResultLauncher;

public final class LauncherBridge extends ResultLauncher {
    public final LauncherHolder holder;

    public LauncherBridge(final LauncherHolder holder) {
        this.holder = holder;
    }

    /**
     * The holder's launcher is read on every call, so it may be set after this bridge is built;
     * until it is set, launch throws IllegalStateException.
     */
    public final void launch(final Object obj) {
        LauncherHolder launcherHolder = this.holder;
        ActivityResultLauncher launcher = launcherHolder.launcher;
        boolean launched = false;
        if (launcher != null) {
            launcher.launch(obj);
            launched = true;
        }
        if (!launched) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    /** launch, as StateLambda 1 names it. */
    public final void X(final Object input) {
        launch(input);
    }
}
