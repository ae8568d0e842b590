package suspend;

/** The base of a suspend lambda; create makes a copy bound to a completion, as Kotlin's SuspendLambda.create does. */
public abstract class SuspendLambda extends M4.ContinuationImpl implements coroutines.Continuation<Object> {
    public final int arity;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract coroutines.Continuation create(coroutines.Continuation completion, Object value);
}
