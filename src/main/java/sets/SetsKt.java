package sets;

/** Kotlin's Set plus, as Java code calls it. */
public final class SetsKt {
    public static java.util.Set plus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
