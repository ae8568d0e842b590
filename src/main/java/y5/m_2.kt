// Loaded search items (ScreenActions kind 5, a library internal nothing builds): a the items.
package y5

interface m_2 {
    fun a(): Any?
}
