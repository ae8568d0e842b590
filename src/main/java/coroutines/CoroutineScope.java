package coroutines;

/** A coroutine scope, as Java code names it. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
