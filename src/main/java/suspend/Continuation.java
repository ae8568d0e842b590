package suspend;

/** A coroutine continuation, as TackSuspendWork names it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
