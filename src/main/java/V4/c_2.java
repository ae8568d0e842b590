package V4;

/** A function of one argument, as Kotlin's. */
public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
