// A match's groups (SwitchFunction 26, a library internal nothing builds): b one by index.
package d5

interface j_2 {
    fun b(index: Int): Any?
}
