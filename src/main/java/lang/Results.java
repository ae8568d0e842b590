package lang;

/** Kotlin's Result.exceptionOrNull over {@link ResultFailure}. */
public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
