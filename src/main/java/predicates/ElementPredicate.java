package predicates;

/** A test of one element. */
public interface ElementPredicate extends kotlin.jvm.functions.Function1<Object, Object> {
}
