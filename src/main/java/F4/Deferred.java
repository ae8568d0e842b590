package F4;

/** A value still being computed; await suspends until it is there. */
public interface Deferred {
    Object await(Object value, kotlin.coroutines.Continuation<Object> completion);
}
