package M4;

/** The base of a suspend lambda; [i] makes a copy bound to a completion, as Kotlin's SuspendLambda.create does. */
public abstract class SuspendLambda extends ContinuationImpl implements K4.Continuation<Object> {
    public final int arity;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract K4.Continuation i(K4.Continuation completion, Object value);
}
