package V4;

/** A function of two arguments, as Kotlin's; the files' composable lambdas take (e0.s_2, changed flags). */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
