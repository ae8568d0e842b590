package V4;

/** A function of one argument, as Kotlin's (no type parameters: Kotlin files cast to it bare). */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
