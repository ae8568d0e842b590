/*
 * Iterator that maps each source element through the sequence's transform as the element is taken,
 * with no lookahead or caching. hasNext only asks the source, so the transform runs once per call
 * to next and never from hasNext.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final Iterator sourceIterator;
    public final TransformSequence sequence;

    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public Object next() {
        return this.sequence.transform.invoke(this.sourceIterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public TransformingIterator(TransformSequence sequence) {
        this.sequence = sequence;
        this.sourceIterator = sequence.source.iterator();
    }
}
