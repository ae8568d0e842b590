package app.sequence;

/** Kotlin's Sequence, as Java code names it. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
