// An offset mapping (SingleArgumentCallback kind 2, a library internal nothing builds): q maps an offset to the shown text.
package compose.ui.text.input

interface ShownOffsetMapping {
    fun q(offset: Int): Int
}
