package launcher;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher. */
public final class RegisteredLauncher {
    public final ActivityResultLauncher launcher;

    public RegisteredLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
