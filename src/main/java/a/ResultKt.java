package a;

/** Throws the failure a resumed call carries, as Kotlin's own ResultKt does. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
