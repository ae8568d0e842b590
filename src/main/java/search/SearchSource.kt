// A search's paging source holder (ScreenActions kind 5, a library internal nothing builds): its repository.
package search

interface SearchSource {
    val repository: Repository?

    interface Repository {
        fun put(key: Any?, items: Any?): Any?
    }
}
