package kotlin.jvm.internal;

/** A shared mutable slot (Kotlin's Ref.ObjectRef, as the minified build names it): the realtime socket's id. */
public final class t_2 {
    public Object element;
}
