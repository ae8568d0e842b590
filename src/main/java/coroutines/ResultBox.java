package coroutines;

/** A boxed call outcome, as a resume state hands back a finished result. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
