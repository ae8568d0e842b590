// Loaded search items (ScreenActions kind 5, a library internal nothing builds): items() the items.
package search

interface LoadedItems {
    fun items(): Any?
}
