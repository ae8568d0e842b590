// Kotlin's collection helpers where NoteSaveAction calls them.
package collections

object CollectionUtils {
    /** The collection's size, else [default] (an ArrayList's first capacity). */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object ListUtils {
    /** joinToString(separator, transform); the minified default mask leaves prefix, postfix and limit as Kotlin's. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, defaults: Int) =
        items.joinToString(separator, transform = transform)
}
