package V4;

/** A function of no arguments, as Kotlin's. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
