// A lazy layout's item content (SwitchFunction 1, a library internal nothing builds): j an item's part with d.
package B

interface o_2 {
    val d: Any?
    fun j(index: Int, d: Any?): Any?
}
