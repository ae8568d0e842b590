package app.repository;

/** A value still being computed; await suspends until it is there. */
public interface AwaitableValue {
    Object await(Object value, kotlin.coroutines.Continuation<Object> completion);
}
