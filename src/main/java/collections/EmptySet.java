package collections;

/** Kotlin's empty set, as Java code names it. */
public final class EmptySet {
    public static final java.util.Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
