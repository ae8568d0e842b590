package runtime;

/** Compose's State, as Java code names it. */
public interface State<T> extends androidx.compose.runtime.State<T> {
}
