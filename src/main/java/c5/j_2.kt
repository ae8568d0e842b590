package c5

object j_2 {
    /** The iterator's values as a sequence (asSequence). */
    @JvmStatic
    fun L(iterator: Iterator<*>): Sequence<*> = iterator.asSequence()

    /** The sequence's values as a list (toList). */
    @JvmStatic
    fun O(sequence: Sequence<*>): List<*> = sequence.toList()
}
