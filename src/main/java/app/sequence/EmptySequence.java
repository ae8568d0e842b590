/*
 * Singleton sequence with no elements: iterating yields nothing at once, and dropping any count
 * returns the same instance.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();
    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
