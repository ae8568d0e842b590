package functions;

/** A function of no arguments, as Kotlin's. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
