package app.backpress;

import launcher.RegisteredLauncher;

/** Holds the registered launcher once there is one. */
public final class LauncherHolder {
    public RegisteredLauncher launcher;
}
