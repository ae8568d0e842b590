package coroutines;

/** kotlinx's CoroutineStart, as Java code names it. */
public enum CoroutineStart {
    UNDISPATCHED;

    public kotlinx.coroutines.CoroutineStart real() {
        return kotlinx.coroutines.CoroutineStart.valueOf(name());
    }
}
