package app.ui.notes;

import kotlin.coroutines.Continuation;

/** A text field selection's pointer coroutine (kind 6, from PusherAuthCoroutine kind 1); like J.I_2, nothing in the app starts it. */
public final class SharingNoteAction extends J.I_2 {
    public SharingNoteAction(Object first, Object second, Continuation completion, int kind) {
        super(first, second, completion, kind);
    }
}
