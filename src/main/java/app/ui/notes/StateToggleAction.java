/*
 * Zero-argument action over one captured MutableState, with the effect chosen by caseId. Cases 0
 * to 19 write to the state and return Unit: they clear it to null, set TRUE or FALSE, flip a
 * Boolean, or call setFlagValue. Cases 20 and above only read the state and return something
 * derived from its value: a wrapped callback, an invoked provider's result, a list, a Boolean, a
 * required layout result, or a ValueHolder. Each case casts the value, so the caller must pair the
 * caseId with a state of the right type.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import elements.CallbackElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import handlers.CallbackHandler;
import layout.LayoutResult;
import nodes.CallbackNode;
import compose.ProvidedValueHolder;
import values.ValueHolder;

import java.util.List;

public final class StateToggleAction implements Function0 {
    public final MutableState state;
    public final int caseId;

    /**
     * Nothing ties caseId to the type of the state's value. For example, caseId 1 on a state
     * holding null throws NullPointerException when unboxing.
     */
    public StateToggleAction(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }


    @Override
    public final Object invoke() {
        MutableState mutableState;
        switch (this.caseId) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                mutableState = this.state;
                // The value is read and then written, so two calls bring the state back to where
                // it started, for example false, true, false.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 13 go through setFlagValue instead of writing the state directly.
                NoteEditorKt.setFlagValue(this.state, true);
                return Unit.INSTANCE;
            case 13:
                NoteEditorKt.setFlagValue(this.state, false);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                // Cases 20, 21 and 23 wrap the stored Function1. Case 22 invokes a stored
                // Function0 and casts its result to ProvidedValueHolder.
                return new CallbackElement((Function1) this.state.getValue());
            case 21:
                return new CallbackNode((Function1) this.state.getValue());
            case 22:
                return (ProvidedValueHolder) ((Function0) this.state.getValue()).invoke();
            case 23:
                return new CallbackHandler((Function1) this.state.getValue());
            case 24:
                State readOnlyState = this.state;
                // Only this case checks the state reference for null, and returns null if it is;
                // every other case dereferences the state directly.
                if (readOnlyState != null) {
                    return (List) readOnlyState.getValue();
                }
                return null;
            case 25:
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing throws if the stored value is null, so a null Boolean fails here
                // instead of being returned.
                bool.booleanValue();
                return bool;
            case 26:
                LayoutResult layoutResult = (LayoutResult) this.state.getValue();
                // Cases 26 to 28 require a layout result. A null value reports an illegal state
                // and throws KotlinNothingValueException; it never returns null.
                if (layoutResult == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return layoutResult;
            case 27:
                LayoutResult layoutResult2 = (LayoutResult) this.state.getValue();
                if (layoutResult2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return layoutResult2;
            case 28:
                LayoutResult layoutResult3 = (LayoutResult) this.state.getValue();
                if (layoutResult3 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return layoutResult3;
            default:
                // Every caseId above 28, and any negative one, falls here and casts the value to
                // ValueHolder.
                return (ValueHolder) this.state.getValue();
        }
    }
}
