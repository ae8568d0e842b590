/*
 * Iterator with two modes that reads one element ahead from a source iterator and caches it in
 * nextItem. Mode 0, built from a FilterSequence, maps the source through a TransformingIterator
 * and yields only the elements the predicate rejects. Mode 1, built from a TransformSequence,
 * yields elements while the transform predicate holds and stops for good at the first one that
 * fails. hasNext looks ahead only while nextState is -1, so repeated hasNext calls never skip
 * elements.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;


import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
    // -1: not looked up yet, 0: no more elements, 1: nextItem holds the next element
    public int nextState;
    public Object nextItem;
    public final Iterator sourceIterator;
    public final Sequence sequence;
    public final int mode;

    @Override
    public boolean hasNext() {
        if(mode != 0) {
            if(nextState == -1) {
                this.findNextMatching();
            }

            return this.nextState == 1;
        } else {
            if(this.nextState == -1) {
                this.findNextNotMatching();
            }

            return this.nextState == 1;
        }
    }

    /**
     * Taking an element resets nextState to -1 and clears nextItem, so the next call looks ahead
     * again and the iterator keeps no reference to an element it has already returned.
     */
    public Object next() {
        if(mode != 0) {
            if(this.nextState == -1) {
                this.findNextMatching();
            }

            if(this.nextState == 0) {
                throw new NoSuchElementException();
            } else {
                Object r = this.nextItem;
                this.nextItem = null;
                this.nextState = -1;
                return r;
            }
        } else {
            if(this.nextState == -1) {
                this.findNextNotMatching();
            }

            if(this.nextState == 0) {
                throw new NoSuchElementException();
            } else {
                Object r = this.nextItem;
                this.nextItem = null;
                this.nextState = -1;
                return r;
            }
        }
    }

    public void remove() {
        if(mode != 0) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        } else {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Skips elements until one fails the predicate. With the predicate "is even" over 2, 4, 5, 6,
     * it caches 5; on the next lookup it skips 6, runs out of source and sets state 0.
     */
    public void findNextNotMatching() {
        FilterSequence filterSequence = (FilterSequence)this.sequence;
        while(sourceIterator.hasNext()) {
            Object element = sourceIterator.next();
            var predicate = filterSequence.predicate;
            if(!((Boolean)((Function1)predicate).invoke(element))) {
                this.nextItem = element;
                this.nextState = 1;
                return;
            }
        }

        this.nextState = 0;
    }

    /**
     * Examines only the next source element. Over 1, 2, 9, 3 with the predicate "less than 5", it
     * yields 1 and 2, then 9 sets state 0; because a lookup runs only from -1, 3 is never reached.
     */
    public void findNextMatching() {
        TransformSequence transformSequence = (TransformSequence)this.sequence;
        if(this.sourceIterator.hasNext()) {
            Object element = this.sourceIterator.next();
            if(((Boolean)((Function1)transformSequence.transform).invoke(element)).booleanValue()) {
                this.nextItem = element;
                this.nextState = 1;
                return;
            }
        }

        this.nextState = 0;
    }

    public FilteringIterator(TransformSequence sq) {
        mode = 1;
        this.sequence = sq;
        this.sourceIterator = sq.source.iterator();
        this.nextState = -1;
    }

    public FilteringIterator(FilterSequence sq) {
        mode = 0;

        this.sequence = sq;
        Iterator iterator = new TransformingIterator((TransformSequence)sq.source);
        this.sourceIterator = iterator;
        this.nextState = -1;
    }
}
