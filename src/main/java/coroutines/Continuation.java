package coroutines;

/** A coroutine continuation, as the update check names it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
