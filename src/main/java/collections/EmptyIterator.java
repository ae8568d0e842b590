package collections;

/** Kotlin's empty iterator, as Java code names it. */
public final class EmptyIterator {
    public static final java.util.Iterator INSTANCE = kotlin.collections.CollectionsKt.emptyList().iterator();
}
