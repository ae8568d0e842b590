package app.sequence

/** A sequence that can drop its first elements in one step. */
interface DropTakeSequence<T> {
    fun drop(n: Int): Sequence<T>
}

/** Starts from the seed function's value and follows nextFunction until it gives null (the standard library's). */
class GeneratorSequence<T : Any>(seed: () -> T?, nextFunction: (T) -> T?) :
    kotlin.sequences.Sequence<T> by kotlin.sequences.generateSequence(seed, nextFunction)

/** The iterator of a generating FilterSequence: its source gives the seed and its predicate the next element. */
@Suppress("UNCHECKED_CAST")
class GeneratingIterator(sequence: FilterSequence) : Iterator<Any> by kotlin.sequences.generateSequence(
    sequence.source as () -> Any?, sequence.predicate as (Any) -> Any?).iterator()
