package strings;

/** Kotlin's string concatenation, as the download calls it. */
public final class Strings {
    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
