package K4;

/** A coroutine continuation, as the resume states name it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
