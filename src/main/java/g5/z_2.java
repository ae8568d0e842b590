package g5;

/** A coroutine scope, as the files name it: e() its context. */
public interface z_2 extends kotlinx.coroutines.CoroutineScope {
    default kotlin.coroutines.CoroutineContext e() {
        return getCoroutineContext();
    }
}
