/*
 * Provides two composable bodies selected by kind. Kind 0 forwards app and five callbacks to
 * NotesScreenKt.notesScreen. Kind 1 remembers a CapturePhotoTask and uses it as a text button's
 * action. The generic fields first through fifth hold callbacks in kind 0 and hold a scope, text,
 * two states and colors in kind 1, so each case casts them back.
 */
package app.ui.notes2;

import compose.material.MaterialButtons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.notes.ButtonLambda;
import app.ui.notes.CapturePhotoTask;

import com.velvedor.app.TackApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

public final class NoteScreenLambda implements Function2 {
    public final int kind;
    public final TackApp app;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 0 expects first and second as Function1 and third to fifth as Function0, which matches
     * the casts in case 0.
     */
    public NoteScreenLambda(TackApp app, Function1 first, Function1 second, Function0 third, Function0 fourth,
            Function0 fifth, int flags) {
        this.kind = 0;
        this.app = app;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Function1 first = (Function1) this.first;
                    Function1 second = (Function1) this.second;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Function0 fifth = (Function0) this.fifth;
                    Composer composer = (Composer) obj;
                    // Case 0 has no skip check and calls notesScreen on every invocation, with
                    // flags computed by updateChangedFlags(1).
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    NotesScreenKt.notesScreen(this.app, first, second, third, fourth, fifth, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1 stores scope in first and text in second, so these casts reverse the
                    // assignments made by the second constructor.
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
                    String text = (String) this.second;
                    MutableState firstState = (MutableState) this.third;
                    MutableState secondState = (MutableState) this.fourth;
                    AppColors appColors = (AppColors) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip test as the list screen: changed = 2 with a skipping composer
                    // skips, while changed = 3 runs the body.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // The stored CapturePhotoTask is replaced only when scope, app or text
                        // changed, or when the stored value equals Composer.Companion.getEmpty(). firstState and
                        // secondState are not compared, so a new state object alone keeps the old
                        // task.
                        boolean scopeChanged = composer.changedInstance(scope);
                        TackApp app = this.app;
                        boolean inputsChanged = scopeChanged | composer.changedInstance(app) | composer.changed(text);
                        Object action = composer.rememberedValue();
                        if (inputsChanged || action == Composer.Companion.getEmpty()) {
                            CapturePhotoTask task = new CapturePhotoTask(scope, app, text, firstState, secondState);
                            composer.updateRememberedValue(task);
                            action = task;
                        }
                        MaterialButtons.textButton((Function0) action, null, false, null, null, null,
                                compose.ContentLambdas.remember(-935612647, new ButtonLambda(appColors, 22), composer), composer, 805306368,
                                510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1 and keeps app in its own field. The parameter types here are fixed, so the casts
     * in the default case hold for every object built through this constructor.
     */
    public NoteScreenLambda(kotlinx.coroutines.CoroutineScope scope, TackApp app, String text, MutableState firstState, MutableState secondState,
            AppColors appColors) {
        this.kind = 1;
        this.first = scope;
        this.app = app;
        this.second = text;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = appColors;
    }
}
