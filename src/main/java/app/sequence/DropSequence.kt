package app.sequence

import collections.DropSequenceIterator

/**
 * A sequence that skips the specified number of elements from the underlying [sequence].
 * @param sequence the source sequence.
 * @param count the number of elements from the sequence's beginning to drop.
 *
 * Dropping more elements from it adds both counts into a single drop over the source sequence,
 * unless the sum overflows, in which case this sequence is wrapped again.
 */
class DropSequence<T> : Sequence<T>, DropTakeSequence<T> {

    val sequence: Sequence<T>
    val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        this.sequence = sequence
        this.count = count

        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // When count + n passes Int.MAX_VALUE the sum wraps negative (e.g. MAX_VALUE + 1), so this
        // sequence is wrapped in a second drop instead of being merged.
        val newCount = count + n
        return if (newCount < 0)
            DropSequence(this, n)
        else
            DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = DropSequenceIterator(this)

}
