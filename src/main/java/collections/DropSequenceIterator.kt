package collections

import app.sequence.DropSequence

/** Iterates a DropSequence: its source less the first count elements (the standard library's drop). */
class DropSequenceIterator<T>(sequence: DropSequence<T>) : Iterator<T> by sequence.sequence.drop(sequence.count).iterator()
