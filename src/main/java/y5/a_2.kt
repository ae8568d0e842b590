// A search query (ScreenActions kind 5, a library internal nothing builds): h.d its key.
package y5

interface a_2 {
    val h: Key

    interface Key {
        val d: Any?
    }
}
