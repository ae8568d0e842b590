package kotlin.jvm.internal;

/** A shared long slot (Kotlin's Ref.LongRef, as the minified build names it). */
public final class v_2 {
    public long f;
}
