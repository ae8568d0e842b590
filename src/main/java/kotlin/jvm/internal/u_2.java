package kotlin.jvm.internal;

/** A shared float slot (Kotlin's Ref.FloatRef, as the minified build names it). */
public final class u_2 {
    public float f;
}
