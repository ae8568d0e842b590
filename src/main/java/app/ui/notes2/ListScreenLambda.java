/*
 * Supplies composable content for the notes list screen in two shapes, chosen by mode, which is
 * fixed by the constructor that ran. Mode 0 reads the current title, list and user from state,
 * remembers three callbacks keyed on their inputs and passes them to NotesScreenKt.sidebar. Mode 1
 * remembers a GoogleAndShareAction keyed on its inputs and shows a text button that runs it. Both
 * modes skip their body when the changed bits and the composer say nothing needs redrawing.
 */
package app.ui.notes2;

import compose.material.MaterialButtons;
import androidx.compose.material3.DrawerState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui.notes.ButtonLambda;
import app.ui.notes.UiCallback;

import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

import app.signin.GoogleAndShareAction;

/**
 * notes holds a DrawerState in mode 0 and a List in mode 1, and in mode 1 app holds a TackApp and
 * resources an AppColors. Each case casts the fields to its own types, so mode must match the
 * constructor that filled them.
 */
public final class ListScreenLambda implements Function2 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object notes;
    public final Function0 onOpen;
    public final MutableState titleState;
    public final MutableState loadingState;
    public final Function0 onChange;
    public final Object app;
    public final Object resources;
    public final MutableState userState;

    public ListScreenLambda(kotlinx.coroutines.CoroutineScope scope, DrawerState notes, Function0 onOpen, MutableState titleState, MutableState loadingState,
            Function0 onChange, Function0 app, MutableState resources, MutableState userState) {
        // In mode 0, app holds a Function0 and resources a state read as State. The casts in
        // case 0 rely on this.
        this.mode = 0;
        this.scope = scope;
        this.notes = notes;
        this.onOpen = onOpen;
        this.titleState = titleState;
        this.loadingState = loadingState;
        this.onChange = onChange;
        this.app = app;
        this.resources = resources;
        this.userState = userState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    DrawerState state = (DrawerState) this.notes;
                    Function0 appAction = (Function0) this.app;
                    State listState = (State) this.resources;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The body runs unless the low two bits of changed equal 2 and getSkipping
                    // returns true. For example, changed = 6 gives 6 & 3 = 2, so a skipping
                    // composer jumps to the group end, while changed = 1 always runs the body.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        MutableState titleState = this.titleState;
                        // These values are read from state on every pass, so this content depends
                        // on titleState, listState and userState. The casts assume they hold a
                        // Place, a List and a User.
                        Place place = (Place) titleState.getValue();
                        List list = (List) listState.getValue();
                        User user = (User) this.userState.getValue();
                        kotlinx.coroutines.CoroutineScope scope = this.scope;
                        // The non-short-circuit | makes every changed and changedInstance call run
                        // on each pass, which keeps the slots they read in the same order.
                        // changedInstance compares by identity and changed compares by equals.
                        boolean scopeChanged = composer.changedInstance(scope) | composer.changed(state);
                        Function0 onOpen = this.onOpen;
                        boolean openChanged = scopeChanged | composer.changed(onOpen);
                        // Each rememberedValue call reads the next remembered slot, so the three
                        // remember blocks must keep this order. A new ChainedActionLambda is
                        // stored when scope, state or onOpen changed, or when the slot is still
                        // empty.
                        Object openAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (openChanged || openAction == empty) {
                            openAction = new ChainedActionLambda(scope, onOpen, state, 0);
                            composer.updateRememberedValue(openAction);
                        }
                        Function0 onOpenAction = (Function0) openAction;
                        boolean titleChanged = composer.changed(titleState);
                        MutableState loadingState = this.loadingState;
                        boolean callbackChanged = titleChanged | composer.changed(loadingState) | composer.changedInstance(scope)
                                | composer.changed(state);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            // UiCallback is rebuilt only when titleState, loadingState, scope or
                            // state changed; onOpen and onChange are not among its keys.
                            callback = new UiCallback(scope, titleState, loadingState, state);
                            composer.updateRememberedValue(callback);
                        }
                        Function1 uiCallback = (Function1) callback;
                        boolean stateChanged = composer.changedInstance(scope) | composer.changed(state);
                        Function0 onChange = this.onChange;
                        boolean changeChanged = stateChanged | composer.changed(onChange);
                        Object changeAction = composer.rememberedValue();
                        if (changeChanged || changeAction == empty) {
                            // Mode 1 sends this action down ChainedActionLambda's default branch,
                            // unlike the mode 0 open action above.
                            changeAction = new ChainedActionLambda(scope, onChange, state, 1);
                            composer.updateRememberedValue(changeAction);
                        }
                        // appAction is passed through as given rather than wrapped in a remembered
                        // value.
                        NotesScreenKt.sidebar(place, list, user, onOpenAction, uiCallback, (Function0) changeAction,
                                appAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    List notes = (List) this.notes;
                    TackApp app = (TackApp) this.app;
                    AppColors appColors = (AppColors) this.resources;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // GoogleAndShareAction is keyed on notes, scope and app by identity and on
                        // onOpen and onChange by equals. titleState, loadingState and userState
                        // are not compared, so replacing only one of those state objects keeps the
                        // old action.
                        boolean notesChanged = composer.changedInstance(notes);
                        kotlinx.coroutines.CoroutineScope scope = this.scope;
                        boolean appChanged = notesChanged | composer.changedInstance(scope) | composer.changedInstance(app);
                        Function0 onOpen = this.onOpen;
                        boolean openChanged = appChanged | composer.changed(onOpen);
                        Function0 onChange = this.onChange;
                        boolean inputsChanged = openChanged | composer.changed(onChange);
                        Object shareAction = composer.rememberedValue();
                        MutableState titleState = this.titleState;
                        MutableState loadingState = this.loadingState;
                        if (inputsChanged || shareAction == Composer.Companion.getEmpty()) {
                            shareAction = new GoogleAndShareAction(notes, scope, titleState, loadingState, app, onOpen,
                                    onChange, this.userState);
                            composer.updateRememberedValue(shareAction);
                        }
                        // The button is enabled only when loadingState holds false, isBlank
                        // returns false for the title and notes is non-empty. An empty list
                        // disables it whatever the title is. loadingState must hold a non-null
                        // Boolean, or the unboxing throws.
                        MaterialButtons.textButton((Function0) shareAction, null,
                                !(Boolean) loadingState.getValue() && !kotlin.text.StringsKt.isBlank((String) titleState.getValue())
                                        && !notes.isEmpty(),
                                null, null, null, compose.ContentLambdas.remember(-1718551713, new ButtonLambda(appColors, 19), composer),
                                composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor fixes mode at 1. Its parameter order differs from the mode 0 constructor,
     * with notes first and resources last as an AppColors.
     */
    public ListScreenLambda(List notes, kotlinx.coroutines.CoroutineScope scope, TackApp app, Function0 onOpen, Function0 onChange,
            MutableState titleState, MutableState loadingState, MutableState userState, AppColors resources) {
        this.mode = 1;
        this.notes = notes;
        this.scope = scope;
        this.app = app;
        this.onOpen = onOpen;
        this.onChange = onChange;
        this.titleState = titleState;
        this.loadingState = loadingState;
        this.userState = userState;
        this.resources = resources;
    }
}
