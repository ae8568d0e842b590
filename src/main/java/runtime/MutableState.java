package runtime;

/** Compose's MutableState, as Java code names it. */
public interface MutableState<T> extends androidx.compose.runtime.MutableState<T>, State<T> {
}
