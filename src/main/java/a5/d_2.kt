package a5

/** The ints from first to last by step (IntProgression.fromClosedRange). */
open class d_2(first: Int, last: Int, step: Int) : b_2(IntProgression.fromClosedRange(first, last, step))
