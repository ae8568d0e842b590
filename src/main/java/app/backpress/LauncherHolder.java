package app.backpress;

import androidx.activity.result.ActivityResultLauncher;

/** Holds the registered launcher once there is one. */
public final class LauncherHolder {
    public ActivityResultLauncher launcher;
}
