package H4;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    /** The collection's size, else the default (collectionSizeOrDefault). */
    public static int X(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
