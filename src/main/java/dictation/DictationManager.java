package dictation;

/**
 * Holds the place of DictationManager.kt while it is left out (the dictation issue), for TackSuspendWork kind 6
 * (which only DictationManager constructs) reading its app. This file goes when DictationManager.kt comes in; its app
 * then needs @JvmField for that read.
 */
public final class DictationManager {
    public com.velvedor.app.TackApp app;

    private DictationManager() {
    }
}
