package K4;

/** A coroutine continuation, as the suspend lambdas name it. */
public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
