/*
 * Lazy sequence that holds a source and a function whose role depends on kind. A nonzero kind maps
 * each element through the function, while kind 0 treats the function as a predicate and yields
 * elements until the first one that fails it.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class TransformSequence implements Sequence {
    public final Function1 transform;

    public final Sequence source;

    public final int kind;

    @Override
    public Iterator iterator() {
        if(kind != 0) {
            return new TransformingIterator(this);
        } else {
            return new FilteringIterator(this);
        }
    }

    public TransformSequence(Sequence sequence, Function1 transformer, int kind) {
        super();
        this.kind = kind;
        this.source = sequence;
        this.transform = transformer;
    }
}
