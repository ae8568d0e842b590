package app.ui.notes;

import kotlin.coroutines.Continuation;

/**
 * A text field selection's pointer coroutine (kind 6, from PusherAuthCoroutine kind 1); like compose.foundation.TextFieldPointerCoroutine, nothing in the app
 * starts it. Kind 15 is a preferences store's init task (app.loader.ImageLoaderFactory): it runs the store's migrations
 * through the real DataMigrationInitializer.
 */
public final class PointerOrMigrationCoroutine extends compose.foundation.TextFieldPointerCoroutine {
    private final Object first;
    private final int kind;

    public PointerOrMigrationCoroutine(Object first, Object second, Continuation completion, int kind) {
        super(first, second, completion, kind);
        this.first = first;
        this.kind = kind;
    }

    public PointerOrMigrationCoroutine(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (kind == 15) {
            return androidx.datastore.core.DataMigrationInitializer.Companion.getInitializer((java.util.List) first)
                    .invoke((androidx.datastore.core.InitializerApi) scope, (Continuation) completion);
        }
        return super.invoke(scope, completion);
    }
}
