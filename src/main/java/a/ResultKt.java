package a;

/** Throws the failure a resumed call carries, as Kotlin's own ResultKt does. */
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
