package M4;

/** Kotlin's SuspendLambda as the minified build names it: [i] is create, [k] is invokeSuspend. */
public abstract class i extends ContinuationImpl {
    public final int arity;

    public i(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        return i((K4.c_2) completion, value);
    }

    public K4.c_2 i(K4.c_2 completion, Object value) {
        throw new UnsupportedOperationException();
    }

    public abstract Object k(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return k(result);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return i(completion, value);
    }
}
