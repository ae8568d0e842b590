// A lazy grid's part (SwitchFunction 4, a library internal nothing builds): s of an item's index.
package C

interface v_2 {
    fun s(index: Int): Any?
}
