package lang;

/** Kotlin's ResultKt (throwOnFailure, createFailure), for Kotlin code, where it is internal. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    /** A Result.Failure holding [cause], as Kotlin's own ResultKt makes it. */
    public static Object createFailure(Throwable cause) {
        return kotlin.ResultKt.createFailure(cause);
    }
}
