package activity;

/** androidx's OnBackPressedCallback, with its enabled flag as a field and its back events wrapped. */
public abstract class OnBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
    }

    public void handleOnBackStarted(BackEventCompat backEvent) {
    }

    public void handleOnBackProgressed(BackEventCompat backEvent) {
    }

    @Override
    public void handleOnBackStarted(androidx.activity.BackEventCompat backEvent) {
        handleOnBackStarted(new BackEventCompat(backEvent));
    }

    @Override
    public void handleOnBackProgressed(androidx.activity.BackEventCompat backEvent) {
        handleOnBackProgressed(new BackEventCompat(backEvent));
    }
}
