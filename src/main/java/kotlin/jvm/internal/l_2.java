package kotlin.jvm.internal;

/** Kotlin's array iterator (SwitchedFunction0 kind 12). */
public final class l_2 {
    public static java.util.Iterator<Object> i(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
