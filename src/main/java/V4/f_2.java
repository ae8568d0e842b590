package V4;

/** A function of three arguments, as Kotlin's. */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
