// A lazy layout's item content (SwitchFunction 1, a library internal nothing builds): j an item's part with d.
package compose.foundation.lazy.layout

interface LazyLayoutItemContent {
    val d: Any?
    fun j(index: Int, d: Any?): Any?
}
