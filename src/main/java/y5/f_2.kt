// A search's paging source holder (ScreenActions kind 5, a library internal nothing builds): b its repository.
package y5

interface f_2 {
    val b: Repository?

    interface Repository {
        fun j(key: Any?, items: Any?): Any?
    }
}
