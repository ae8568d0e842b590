// A search query (ScreenActions kind 5, a library internal nothing builds): key.value its key.
package search

interface SearchQuery {
    val key: Key

    interface Key {
        val value: Any?
    }
}
