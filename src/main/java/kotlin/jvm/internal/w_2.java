package kotlin.jvm.internal;

/** A shared int slot (Kotlin's Ref.IntRef, as the minified build names it). */
public final class w_2 {
    public int f;
}
