package e0;

import androidx.compose.runtime.Composer;

/** A DisposableEffect's result (the real DisposableEffectResult) whose dispose the files write as a(). */
public interface H_2 extends androidx.compose.runtime.DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
