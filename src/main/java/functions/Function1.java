package functions;

/** A function of one argument, as Kotlin's. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
