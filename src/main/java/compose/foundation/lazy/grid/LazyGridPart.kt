// A lazy grid's part (SwitchFunction 4, a library internal nothing builds): s of an item's index.
package compose.foundation.lazy.grid

interface LazyGridPart {
    fun s(index: Int): Any?
}
