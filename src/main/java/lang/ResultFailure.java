package lang;

/** A failed call outcome (Kotlin's Result.Failure), as TackSuspendWork tests for it. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
