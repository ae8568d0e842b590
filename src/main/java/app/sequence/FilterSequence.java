/*
 * Lazy sequence over a source and a predicate; which iterator it returns depends on kind. With
 * kind 0 it yields the mapped source elements that fail the predicate, so the source must then be
 * a TransformSequence. Any other kind uses GeneratingIterator.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilterSequence implements Sequence {
    public final Function1 predicate;
    public final Object source;
    public final int kind;

    @Override
    public Iterator iterator() {
        if(kind != 0) {
            return new GeneratingIterator(this);
        } else {
            return new FilteringIterator(this);
        }
    }

    public FilterSequence(Object sq, Function1 predicate, int kind) {
        super();
        this.kind = kind;
        this.source = sq;
        this.predicate = predicate;
    }
}
