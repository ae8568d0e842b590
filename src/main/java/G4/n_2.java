package G4;

/** A boxed call outcome, as a resume state hands back a finished result. */
public final class n_2 {
    public final Object value;

    public n_2(Object value) {
        this.value = value;
    }
}
