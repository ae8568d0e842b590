package scope;

/** A coroutine scope, as the update check names it. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
