package base;

/** Kotlin's KotlinNothingValueException, as Java code throws it. */
public final class NothingValueException extends RuntimeException {
}
