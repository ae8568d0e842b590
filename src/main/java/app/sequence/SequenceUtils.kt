package app.sequence

import text.appendElement
import kotlin.sequences.Sequence

/**
 * Creates a sequence that returns all elements from this iterator. The sequence is constrained to be iterated only once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

/**
 * Creates a sequence that starts with [seed] and computes each following element from the previous one
 * with [nextFunction]. Returns an empty sequence when [seed] is null.
 */
fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    when (seed) {
        // A null seed gives an empty sequence, so nextFunction is never called.
        null -> EmptySequence.INSTANCE as Sequence<T>
        else -> GeneratorSequence({ seed }, nextFunction)
    }

/**
 * Joins the string forms of all the elements, separated using [separator].
 */
fun <T> Sequence<T>.joinToString(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator goes before every element except the first, so an empty sequence yields an
        // empty string.
        if (++count > 1) builder.append(separator)
        builder.appendElement(element, null)
    }
    builder.append("")
    return builder.toString()
}

/**
 * Returns a [List] containing all elements.
 */
fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    // Empty and single-element results return read-only lists without allocating an ArrayList.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    val list = ArrayList<T>()
    list.add(first)
    while (iterator.hasNext()) list.add(iterator.next())
    return list
}
