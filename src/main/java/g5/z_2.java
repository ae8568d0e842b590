package g5;

/** A coroutine scope, as the files name it. */
public interface z_2 extends kotlinx.coroutines.CoroutineScope {
}
