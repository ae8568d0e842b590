package V4;

/** A function of three arguments, as Kotlin's. */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** The minified name of invoke: an implementation gives one of the two, the other hands on to it. */
    default Object b(Object p0, Object p1, Object p2) {
        return invoke(p0, p1, p2);
    }

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return b(p0, p1, p2);
    }
}
