package io;

/** {@link CloseableUtils}, under the name the download calls it by. */
public final class CloseableKt extends CloseableUtils {
}
