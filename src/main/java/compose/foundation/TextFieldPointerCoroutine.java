package compose.foundation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A text field's pointer-input coroutine (kind 0: taps); nothing in the app starts that kind, so it ends at once. */
public class TextFieldPointerCoroutine extends coroutines.KotlinSuspendLambda implements Function2 {
    private final Object scope;
    private final Object state;
    private final int kind;

    public TextFieldPointerCoroutine(Object scope, Object state, Continuation completion, int kind) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Continuation i(Continuation completion, Object value) {
        return new TextFieldPointerCoroutine(scope, state, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object k(Object result) {
        return Unit.INSTANCE;
    }
}
