package io;

/** Kotlin's closeFinally (Closeable.use's close), as the update code calls it. */
public class CloseableUtils {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
